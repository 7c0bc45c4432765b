/*
 * Binds a card layout's button and recycler view into typed fields. It looks each child up by id
 * under the given root and fails fast when one is missing.
 */
package app.card.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources.constants.IdResIds;

public final class CardRecyclerBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    private CardRecyclerBinding(
            @NonNull MaterialCardView rootView,
            @NonNull Button button,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardRecyclerBinding bind(@NonNull View rootView) {
        // The id variable is reused for each lookup, so on failure it names the first view not
        // found; the button is checked before the list.
        int id = IdResIds.BUTTON;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {

            id = IdResIds.RECYCLER_VIEW;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {

                // The root itself is cast, so passing a root that is not a MaterialCardView throws
                // ClassCastException.
                return new CardRecyclerBinding(
                        (MaterialCardView) rootView,
                        button,
                        recyclerView
                );
            }
        }

        // Reached only when a lookup returned null; for example, if the button is found but the
        // list is not, id holds IdResIds.RECYCLER_VIEW here.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}
