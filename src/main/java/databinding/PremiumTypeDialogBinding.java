/*
 * Wraps an already inflated layout whose LinearLayout root holds the MaterialButtons
 * always_button, hidden_option and one_year_button. There is no inflate method, so the caller
 * inflates the layout and passes its root to bind. bind checks the three ids in that order and
 * either returns a binding or throws, naming the first one absent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvefen.asadi.dadvarzyar.R;

public final class PremiumTypeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton alwaysButton;
    @NonNull
    public final MaterialButton hiddenOption;
    @NonNull
    public final MaterialButton oneYearButton;

    private PremiumTypeDialogBinding(@NonNull final LinearLayout rootView,
            @NonNull final MaterialButton alwaysButton,
            @NonNull final MaterialButton hiddenOption,
            @NonNull final MaterialButton oneYearButton) {
        this.rootView = rootView;
        this.alwaysButton = alwaysButton;
        this.hiddenOption = hiddenOption;
        this.oneYearButton = oneYearButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumTypeDialogBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the id that failed, and the code
        // after the block reads it to build the message.
        int id;
        missingId:
        {
            id = R.id.always_button;
            MaterialButton alwaysButton = ViewBindings.findChildViewById(rootView, id);
            if (alwaysButton == null) {
                break missingId;
            }

            id = R.id.hidden_option;
            MaterialButton hiddenOption = ViewBindings.findChildViewById(rootView, id);
            if (hiddenOption == null) {
                break missingId;
            }

            id = R.id.one_year_button;
            MaterialButton oneYearButton = ViewBindings.findChildViewById(rootView, id);
            if (oneYearButton == null) {
                break missingId;
            }

            // All three buttons were found by this point. A passed view that is not a LinearLayout
            // throws ClassCastException here instead of the missing-id error.
            return new PremiumTypeDialogBinding((LinearLayout) rootView, alwaysButton, hiddenOption,
                    oneYearButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
