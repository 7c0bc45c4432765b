/*
 * Binds a ConstraintLayout-rooted form with one button, two AutoCompleteTextViews and three
 * TextInputLayouts, keeping each as a final field. bind searches the root's descendants for six
 * ids in a fixed order. It stops at the first id that is absent and throws with that id's resource
 * name; otherwise it builds the binding through the private constructor. The root view fills two
 * fields, root and constraintContainer.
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

import res.ViewIds;

public final class ConstraintFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final AutoCompleteTextView autoCompleteText1;

    @NonNull
    public final AutoCompleteTextView autoCompleteText2;

    @NonNull
    public final TextInputLayout inputLayout1;

    /**
     * Bound to id textInputLayout7, and inputLayout3 to textInputLayout8. Field numbers do not
     * follow id numbers, so match views by id when editing the layout.
     */
    @NonNull
    public final TextInputLayout inputLayout2;

    @NonNull
    public final TextInputLayout inputLayout3;

    /**
     * Refers to the same object as root: it is the root view cast again, not a child found by
     * lookup, so no id check stands behind it.
     */
    @NonNull
    public final ConstraintLayout constraintContainer;

    private ConstraintFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull Button button,
            @NonNull AutoCompleteTextView autoCompleteText1,
            @NonNull AutoCompleteTextView autoCompleteText2,
            @NonNull TextInputLayout inputLayout1,
            @NonNull TextInputLayout inputLayout2,
            @NonNull TextInputLayout inputLayout3,
            @NonNull ConstraintLayout constraintContainer) {
        this.root = root;
        this.button = button;
        this.autoCompleteText1 = autoCompleteText1;
        this.autoCompleteText2 = autoCompleteText2;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.constraintContainer = constraintContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintFormBinding bind(@NonNull View view) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id = ViewIds.button;
        // A null from any lookup jumps past the return to the throw below and leaves later views
        // unchecked. For example, a layout missing both autoCompleteView2 and textInputLayout8
        // reports only autoCompleteView2.
        missing: {
            Button button = ViewBindings.findChildViewById(view, id);
            if (button == null)
                break missing;
            id = ViewIds.autoCompleteView1;
            AutoCompleteTextView autoCompleteText1 = ViewBindings.findChildViewById(view, id);
            if (autoCompleteText1 == null)
                break missing;
            id = ViewIds.autoCompleteView2;
            AutoCompleteTextView autoCompleteText2 = ViewBindings.findChildViewById(view, id);
            if (autoCompleteText2 == null)
                break missing;
            id = ViewIds.textInputLayout1;
            TextInputLayout inputLayout1 = ViewBindings.findChildViewById(view, id);
            if (inputLayout1 == null)
                break missing;
            id = ViewIds.textInputLayout7;
            TextInputLayout inputLayout2 = ViewBindings.findChildViewById(view, id);
            if (inputLayout2 == null)
                break missing;
            id = ViewIds.textInputLayout8;
            TextInputLayout inputLayout3 = ViewBindings.findChildViewById(view, id);
            if (inputLayout3 == null)
                break missing;
            ConstraintLayout constraintContainer = (ConstraintLayout) view;
            return new ConstraintFormBinding((ConstraintLayout) view, button, autoCompleteText1,
                    autoCompleteText2, inputLayout1, inputLayout2, inputLayout3, constraintContainer);
        }
        // getResourceName gives the package:type/entry form, so the message names the id as the
        // resources spell it. An id unknown to those resources makes this call throw
        // Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
