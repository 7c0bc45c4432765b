/*
 * Binds a LinearLayout holding a button and one TextInputLayout into typed final fields. bind
 * finds the two children by id and throws with the first missing id's resource name; otherwise it
 * casts the root and stores it as both rootView and contentLayout.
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

public final class LinearTextInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final LinearLayout contentLayout;

    private LinearTextInputBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull TextInputLayout inputLayout, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.inputLayout = inputLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextInputBinding bind(@NonNull View rootView) {
        // Keeps the current lookup's id so the throw after a break names the missing view.
        int id;
        missingId: {
            id = ViewIds.button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.firstInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // The cast comes after both lookups; a root that is not a LinearLayout throws
            // ClassCastException, not the missing-view exception.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new LinearTextInputBinding(contentLayout, actionButton, inputLayout, contentLayout);
        }
        // If the button is absent, the block breaks at once with id equal to ViewIds.button, and
        // inputLayout is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
