/*
 * Holds typed references to an action button and two input layouts inside a LinearLayout root.
 * bind looks up each child by ID in a fixed order and throws at the first one that is missing,
 * naming that view's resource. Otherwise it builds the binding, with the root serving as both
 * rootView and contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import y3.ViewIds;

public final class RentTransferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Button actionButton;

    private RentTransferBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull LinearLayout contentLayout, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RentTransferBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The button is checked first; if several views are absent, only the first in this
            // order is reported, because id holds the last ID tried.
            id = ViewIds.button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // firstInputLayout is taken from ViewIds.fifthInputLayout and secondInputLayout from
            // ViewIds.eleventhInputLayout, so field names do not match ID names.
            id = ViewIds.fifthInputLayout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = ViewIds.eleventhInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails at this cast with a ClassCastException.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // The same root object is passed as both rootView and contentLayout.
            return new RentTransferBinding(contentLayout, firstInputLayout, secondInputLayout,
                    contentLayout, actionButton);
        }
        // Reached only after a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
