/*
 * Binds a small LinearLayout-rooted form with one button, one check box and one TextInputLayout,
 * and stores the root again as container. bind looks the three children up in order and throws
 * naming the first missing id; otherwise it builds the binding through the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import res.ViewIds;

public final class SimpleFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final LinearLayout container;

    private SimpleFormBinding(
            @NonNull LinearLayout root,
            @NonNull Button button,
            @NonNull CheckBox checkBox,
            @NonNull TextInputLayout inputLayout,
            @NonNull LinearLayout container) {
        this.root = root;
        this.button = button;
        this.checkBox = checkBox;
        this.inputLayout = inputLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleFormBinding bind(@NonNull View view) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id = ViewIds.button;
        missing: {
            Button button = ViewBindings.findChildViewById(view, id);
            if (button == null)
                break missing;
            // Uses id checkBox4, which FormBinding does not read, and then textInputLayout1, which
            // ConstraintFormBinding and FormBinding also read. Ids may repeat across layouts
            // because each bind searches only under the view it is given.
            id = ViewIds.checkBox4;
            CheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox == null)
                break missing;
            id = ViewIds.textInputLayout1;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
            if (inputLayout == null)
                break missing;
            // The cast runs only after all three lookups succeed, and the same view is passed
            // twice, so container and root are one view.
            LinearLayout container = (LinearLayout) view;
            return new SimpleFormBinding((LinearLayout) view, button, checkBox, inputLayout, container);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
