/*
 * Collects the views of a ConstraintLayout form, one button, two AutoCompleteTextView dropdowns
 * and three TextInputLayout fields, into typed final fields. The static bind looks each child up
 * by id in a fixed order, stops at the first that is absent, and then throws naming that id;
 * otherwise it builds the instance through the private constructor. The root is cast once and
 * stored as both rootView and contentLayout, so the two fields are the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import y3.ViewIds;

public final class ConstraintFormSimpleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AutoCompleteTextView firstDropdown;

    /**
     * Filled from the view with id ViewIds.fourthInputLayout; thirdInputLayout likewise comes from
     * ViewIds.seventhInputLayout.
     */
    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final AutoCompleteTextView secondDropdown;

    private ConstraintFormSimpleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoCompleteTextView firstDropdown,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputLayout thirdInputLayout,
            @NonNull TextInputLayout firstInputLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull Button submitButton,
            @NonNull AutoCompleteTextView secondDropdown) {
        this.rootView = rootView;
        this.firstDropdown = firstDropdown;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.firstInputLayout = firstInputLayout;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.secondDropdown = secondDropdown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintFormSimpleBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        missingId: {
            id = ViewIds.button;
            // findChildViewById returns null when no child carries the id; its generic result is
            // cast to the declared type, so a view of another class fails with ClassCastException
            // instead.
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.firstDropdown;
            AutoCompleteTextView firstDropdown = ViewBindings.findChildViewById(rootView, id);
            if (firstDropdown == null) {
                break missingId;
            }

            id = ViewIds.secondDropdown;
            AutoCompleteTextView secondDropdown = ViewBindings.findChildViewById(rootView, id);
            if (secondDropdown == null) {
                break missingId;
            }

            id = ViewIds.firstInputLayout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = ViewIds.fourthInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ViewIds.seventhInputLayout;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed, so a missing child is reported before a
            // wrong root type can throw ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new ConstraintFormSimpleBinding(contentLayout, firstDropdown, secondInputLayout,
                    thirdInputLayout, firstInputLayout, contentLayout, submitButton, secondDropdown);
        }
        // Reached only through a break: if the button and first dropdown exist but secondDropdown
        // does not, id equals ViewIds.secondDropdown and the message ends with that resource's
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
