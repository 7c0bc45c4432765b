/*
 * Binds a LinearLayout holding a button, a TextInputLayout and an AppCompatTextView into typed
 * final fields. bind finds the children by id and throws naming the first one absent; otherwise it
 * builds the instance with the root stored as both rootView and contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import y3.ViewIds;

public final class LinearTextLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextInputLayout labelInputLayout;

    /**
     * The only caller, bind, passes labelInputLayout before valueText, matching this parameter
     * order rather than the field declaration order.
     */
    private LinearTextLabelBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull TextInputLayout labelInputLayout, @NonNull AppCompatTextView valueText,
            @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.button = button;
        this.labelInputLayout = labelInputLayout;
        this.valueText = valueText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.labelInputLayout;
            TextInputLayout labelInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelInputLayout == null) {
                break missingId;
            }

            // The cast sits between lookups: a root that is not a LinearLayout throws
            // ClassCastException before valueText is checked, so a missing valueText is then never
            // reported.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = ViewIds.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new LinearTextLabelBinding(contentLayout, button, labelInputLayout, valueText,
                    contentLayout);
        }
        // Reached by a break; id then holds whichever of ViewIds.button, ViewIds.labelInputLayout
        // or ViewIds.valueText failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
