/*
 * Binds the categories layout: a FrameLayout root holding one RecyclerView list, found by id and
 * kept as a public field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvefen.asadi.dadvarzyar.R;

public final class CategoriesBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView listCategories;

    private CategoriesBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView listCategories
    ) {
        this.rootView = rootView;
        this.listCategories = listCategories;
    }

    @NonNull
    public static CategoriesBinding bind(@NonNull View rootView) {

        // Searches the children of the root for the list; a null result means the layout lacks it.
        RecyclerView listCategories = ViewBindings.findChildViewById(
                rootView, R.id.list_categories
        );

        if (listCategories != null) {
            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new CategoriesBinding((FrameLayout) rootView, listCategories);
        }

        // With a single required child no id is tracked; the error always names list_categories.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.list_categories)
                )
        );
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
