/*
 * Holds typed references to a card laid out in a ConstraintLayout: a Lottie animation view, a
 * MaterialButton, one TextInputLayout and a message TextView. bind takes the ids from LoadingIds
 * rather than R, looks each child up in a fixed order, and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package layouts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import loading.LoadingIds;

public final class LoadingCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Typed as a MaterialButton, so the view found under LoadingIds.actionButton must be one.
     */
    @NonNull
    public final MaterialButton actionButton;
    /**
     * Holds the view with id LoadingIds.cardInputLayout.
     */
    @NonNull
    public final TextInputLayout inputPhone;
    @NonNull
    public final TextView messageText;

    /**
     * Private; every argument comes from bind after a successful lookup.
     */
    private LoadingCardBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LottieAnimationView animationView,
            @NonNull final MaterialButton actionButton,
            @NonNull final TextInputLayout inputPhone,
            @NonNull final TextView messageText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.inputPhone = inputPhone;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The animation view is looked up first, so a layout missing it reports that id even if other
     * children are also absent.
     */
    @NonNull
    public static LoadingCardBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return and lands on the throw below.
        missingId:
        {
            // LoadingFormBinding looks up its animation view with this same id.
            id = LoadingIds.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = LoadingIds.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = LoadingIds.cardInputLayout;
            TextInputLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
            if (inputPhone == null) {
                break missingId;
            }

            id = LoadingIds.cardMessageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast, not looked up; it must be a ConstraintLayout or the cast throws
            // ClassCastException.
            return new LoadingCardBinding((ConstraintLayout) rootView, animationView, actionButton, inputPhone, messageText);
        }
        // For example, if the animation view and button are found but cardInputLayout is not, id
        // equals LoadingIds.cardInputLayout and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
