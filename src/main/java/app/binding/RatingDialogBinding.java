/*
 * Binds a rating dialog with a ConstraintLayout root: close and register buttons, a rating bar,
 * and message and title texts. bind looks up the five children in a fixed nested order, moving on
 * only when the previous one was found, and the constructor stores them unchanged. Callers reach
 * the views through the public fields and the root through getRoot().
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvefen.asadi.dadvarzyar.R;

public final class RatingDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private RatingDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnClose,
            @NonNull Button btnRegister,
            @NonNull RatingBar ratingBar,
            @NonNull TextView tvMessage,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnRegister = btnRegister;
        this.ratingBar = ratingBar;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RatingDialogBinding bind(@NonNull View rootView) {

        // id always names the view being searched; when a lookup fails, the nesting exits straight
        // to the throw with that value.
        int id = R.id.btn_close;

        Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);

        if (btnClose != null) {
            id = R.id.btn_register;

            Button btnRegister = ViewBindings.findChildViewById(
                    rootView, R.id.btn_register
            );

            if (btnRegister != null) {
                id = R.id.rating_bar;

                RatingBar ratingBar = ViewBindings.findChildViewById(
                        rootView, R.id.rating_bar
                );

                if (ratingBar != null) {
                    // The message is checked before the title, so a layout missing both reports
                    // tv_message.
                    id = R.id.tv_message;

                    TextView tvMessage = ViewBindings.findChildViewById(
                            rootView, R.id.tv_message
                    );

                    if (tvMessage != null) {
                        id = R.id.tv_title;

                        TextView tvTitle = ViewBindings.findChildViewById(
                                rootView, R.id.tv_title
                        );

                        if (tvTitle != null) {
                            // Only here, after all five lookups succeed, is the root cast; a root
                            // of another type throws ClassCastException.
                            return new RatingDialogBinding(
                                    (ConstraintLayout) rootView,
                                    btnClose,
                                    btnRegister,
                                    ratingBar,
                                    tvMessage,
                                    tvTitle
                            );
                        }
                    }
                }
            }
        }

        // For example, if the rating bar is missing, id equals R.id.rating_bar and the message
        // ends with that view's full resource name from getResourceName.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
