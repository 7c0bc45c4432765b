/*
 * Binds a layout whose root is itself the list, so no child lookup is needed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    private ListItemBinding(
            @NonNull RecyclerView rootView,
            @NonNull RecyclerView list
    ) {
        this.rootView = rootView;
        this.list = list;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // The explicit null check throws an NPE with the message rootView, whatever the annotation
        // says.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            RecyclerView listBottomSheet = (RecyclerView) rootView;
            // The same RecyclerView is passed twice, so getRoot() and list return one object; the
            // cast fails for any other view type.
            return new ListItemBinding(listBottomSheet, listBottomSheet);
        }
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }
}
