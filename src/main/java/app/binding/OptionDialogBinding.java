/*
 * Binds an option dialog card: it looks up a close button and an option list under a
 * MaterialCardView root and exposes them as fields. bind checks the button first, then the list,
 * and throws naming whichever is missing first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telvefen.asadi.dadvarzyar.R;

public final class OptionDialogBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final RecyclerView listOption;

    private OptionDialogBinding(
            @NonNull MaterialCardView rootView,
            @NonNull Button btnClose,
            @NonNull RecyclerView listOption
    ) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.listOption = listOption;
    }

    @NonNull
    public static OptionDialogBinding bind(@NonNull View rootView) {

        // Tracks the current lookup so the thrown message names the missing view; it moves to
        // list_option only after the button is found.
        int id = R.id.btn_close;

        Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);

        if (btnClose != null) {
            id = R.id.list_option;

            RecyclerView listOption = ViewBindings.findChildViewById(rootView, R.id.list_option);

            if (listOption != null) {
                // The root is cast only once both children exist; a root that is not a
                // MaterialCardView throws ClassCastException here.
                return new OptionDialogBinding(
                        (MaterialCardView) rootView,
                        btnClose,
                        listOption
                );
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }
}
