/*
 * Binds a ConstraintLayout screen with three MyNumberPicker views, a title TextView, an
 * AppCompatTextView for a value and a confirm button into typed final fields. bind checks the
 * button and casts the root, then finds the pickers and the two texts by id in that order, and
 * throws naming the first id not found. The root is stored twice, as rootView and contentLayout,
 * so both refer to one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvefen.asadi.dadvarzyar.core.widgets.MyNumberPicker;

import y3.ViewIds;

public final class NumberPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MyNumberPicker firstPicker;

    @NonNull
    public final MyNumberPicker secondPicker;

    @NonNull
    public final MyNumberPicker thirdPicker;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Each MyNumberPicker argument is positional and all three share one type, so swapping two in
     * bind would bind the wrong picker to a field without any error.
     */
    private NumberPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout, @NonNull MyNumberPicker firstPicker,
            @NonNull MyNumberPicker secondPicker, @NonNull MyNumberPicker thirdPicker,
            @NonNull Button confirmButton, @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
        this.confirmButton = confirmButton;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NumberPickerBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = ViewIds.button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // Cast early, right after the button lookup: if the root is not a ConstraintLayout,
            // ClassCastException is thrown before any picker or text is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ViewIds.firstPicker;
            MyNumberPicker firstPicker = ViewBindings.findChildViewById(rootView, id);
            if (firstPicker == null) {
                break missingId;
            }

            id = ViewIds.secondPicker;
            MyNumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
            if (secondPicker == null) {
                break missingId;
            }

            id = ViewIds.thirdPicker;
            MyNumberPicker thirdPicker = ViewBindings.findChildViewById(rootView, id);
            if (thirdPicker == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            // titleText is looked up after the pickers, so if a picker and the title are both
            // absent, the picker's id is reported.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new NumberPickerBinding(contentLayout, titleText, contentLayout, firstPicker,
                    secondPicker, thirdPicker, confirmButton, valueText);
        }
        // For example, with all pickers present but no ViewIds.valueText child, the last step
        // breaks and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
