/*
 * Binds a row layout holding left, center and right icons and a text label, finding each child by
 * ID under a ConstraintLayout root. bind is the sole entry point. It fails on the first missing
 * child and otherwise passes all four views, plus the root, to the private constructor, so getRoot
 * and the public fields can expose them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class IconRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView labelText;

    private IconRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView leftIcon,
            @NonNull ImageView centerIcon,
            @NonNull ImageView rightIcon,
            @NonNull TextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Checks run left, center, right, then label, and stop at the first ID absent from the view's
     * descendants, naming it by its resource name. Unlike the filter dialog binding, the cast of
     * the root to ConstraintLayout happens only when building the result, after all lookups
     * succeed.
     */
    @NonNull
    public static IconRowBinding bind(@NonNull View view) {
        int id;

        id = ViewIds.leftIcon;
        ImageView leftIcon = ViewBindings.findChildViewById(view, id);
        if (leftIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.centerIcon;
        ImageView centerIcon = ViewBindings.findChildViewById(view, id);
        if (centerIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.rightIcon;
        ImageView rightIcon = ViewBindings.findChildViewById(view, id);
        if (rightIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.labelText;
        TextView labelText = ViewBindings.findChildViewById(view, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new IconRowBinding(
                (ConstraintLayout) view,
                leftIcon,
                centerIcon,
                rightIcon,
                labelText
        );
    }
}
