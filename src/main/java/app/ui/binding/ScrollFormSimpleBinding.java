/*
 * Collects the views of a ScrollView form into typed final fields: a LinearLayout content child, a
 * button, two AutoCompleteTextView dropdowns and three TextInputLayout fields. bind looks the
 * seven children up by id in a fixed order and stops at the first that is absent, then throws
 * naming it; otherwise it casts the root to ScrollView and calls the private constructor.
 * contentLayout is a separate child, not the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import y3.ViewIds;

public final class ScrollFormSimpleBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final AutoCompleteTextView firstDropdown;

    /**
     * Filled from ViewIds.eighthInputLayout, while thirdInputLayout comes from
     * ViewIds.ninthInputLayout and firstInputLayout uses ViewIds.firstInputLayout.
     */
    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final AutoCompleteTextView secondDropdown;

    /**
     * Argument order here differs from FormScrollBinding's constructor, and several parameters
     * share a type, so bind's call must keep this exact order.
     */
    private ScrollFormSimpleBinding(@NonNull ScrollView rootView,
            @NonNull TextInputLayout firstInputLayout, @NonNull Button submitButton,
            @NonNull AutoCompleteTextView firstDropdown,
            @NonNull TextInputLayout secondInputLayout, @NonNull LinearLayout contentLayout,
            @NonNull TextInputLayout thirdInputLayout,
            @NonNull AutoCompleteTextView secondDropdown) {
        this.rootView = rootView;
        this.firstInputLayout = firstInputLayout;
        this.submitButton = submitButton;
        this.firstDropdown = firstDropdown;
        this.secondInputLayout = secondInputLayout;
        this.contentLayout = contentLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.secondDropdown = secondDropdown;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormSimpleBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was missing.
        int id;
        missingId: {
            id = ViewIds.button;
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

            id = ViewIds.eighthInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ViewIds.ninthInputLayout;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            // Found last; its absence is reported only when all six earlier children exist.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The ScrollView cast runs after every lookup, so a wrong root type surfaces as
            // ClassCastException only when all children were found.
            return new ScrollFormSimpleBinding((ScrollView) rootView, firstInputLayout, submitButton,
                    firstDropdown, secondInputLayout, contentLayout, thirdInputLayout,
                    secondDropdown);
        }
        // If only the button is missing, the first check breaks with id equal to ViewIds.button
        // and no other lookup runs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
