/*
 * Exposes the three named children of a LinearLayout-rooted form (a button, a TextInputLayout and
 * an AutoCompleteTextView) as final fields. The static bind method looks each child up once, in a
 * fixed order, and either returns a fully populated binding or throws naming the first id it could
 * not find. The private constructor only stores references, so bind is the only way to get an
 * instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import res.ViewIds;

public final class AutoCompleteFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final AutoCompleteTextView autoCompleteText;

    private AutoCompleteFormBinding(
            @NonNull LinearLayout root,
            @NonNull Button button,
            @NonNull TextInputLayout inputLayout,
            @NonNull AutoCompleteTextView autoCompleteText) {
        this.root = root;
        this.button = button;
        this.inputLayout = inputLayout;
        this.autoCompleteText = autoCompleteText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AutoCompleteFormBinding bind(@NonNull View view) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id = ViewIds.button;
        // A lookup that returns null breaks out of this labeled block and skips the remaining
        // lookups, so only the first missing view is ever reported; if both textInputLayout9 and
        // autoCompleteView7 are absent, the message names textInputLayout9.
        missing: {
            Button button = ViewBindings.findChildViewById(view, id);
            if (button == null)
                break missing;
            id = ViewIds.textInputLayout9;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
            if (inputLayout == null)
                break missing;
            id = ViewIds.autoCompleteView7;
            AutoCompleteTextView autoCompleteText = ViewBindings.findChildViewById(view, id);
            if (autoCompleteText == null)
                break missing;
            // The root is cast only after all three children are found, so a root of another type
            // raises ClassCastException instead of the missing-view message.
            return new AutoCompleteFormBinding((LinearLayout) view, button, inputLayout,
                    autoCompleteText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
