/*
 * Collects the views of a form whose root is a ScrollView into typed final fields: a LinearLayout
 * content container, a button, two AutoCompleteTextView dropdowns and three TextInputLayout
 * fields. The static bind looks the seven children up by id in a fixed order and leaves the
 * labelled block at the first one absent, then throws naming its id; otherwise it casts the root
 * and calls the private constructor. Unlike the root, contentLayout is a distinct child found by
 * its own id.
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

public final class FormScrollBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AutoCompleteTextView firstDropdown;

    /**
     * Taken from ViewIds.secondInputLayout; secondInputLayout and thirdInputLayout come from
     * ViewIds.tenthInputLayout and ViewIds.twelfthInputLayout, so field names and id names do not
     * line up.
     */
    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final AutoCompleteTextView secondDropdown;

    private FormScrollBinding(@NonNull ScrollView rootView, @NonNull LinearLayout contentLayout,
            @NonNull AutoCompleteTextView firstDropdown, @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputLayout secondInputLayout, @NonNull TextInputLayout thirdInputLayout,
            @NonNull Button submitButton, @NonNull AutoCompleteTextView secondDropdown) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstDropdown = firstDropdown;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.submitButton = submitButton;
        this.secondDropdown = secondDropdown;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FormScrollBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception after a break can name it.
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

            id = ViewIds.secondInputLayout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = ViewIds.tenthInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ViewIds.twelfthInputLayout;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            // The container is looked up last, so if it and an input are both absent, the input's
            // id is the one reported.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The ScrollView cast happens here, after every lookup; a root of another type throws
            // ClassCastException only once all children were found.
            return new FormScrollBinding((ScrollView) rootView, contentLayout, firstDropdown,
                    firstInputLayout, secondInputLayout, thirdInputLayout, submitButton, secondDropdown);
        }
        // For example, with only ViewIds.tenthInputLayout absent, the block breaks at that step
        // and getResourceName turns its id into the name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
