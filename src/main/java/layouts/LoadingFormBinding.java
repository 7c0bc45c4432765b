/*
 * Binds a LinearLayout-rooted view holding a Lottie animation, three buttons, a TextInputLayout
 * and a message TextView. bind looks up all six children by ids from LoadingIds, in a fixed order,
 * and passes them to the private constructor. If any is missing, it throws a NullPointerException
 * naming the first id that was not found, so a returned binding has no null fields.
 */
package layouts;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

import loading.LoadingIds;

public final class LoadingFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Holds the view with id LoadingIds.firstButton.
     */
    @NonNull
    public final Button changeNumberButton;
    /**
     * Holds the view with id LoadingIds.secondButton.
     */
    @NonNull
    public final Button resendButton;
    /**
     * Holds the view with id LoadingIds.thirdButton.
     */
    @NonNull
    public final Button verifyButton;
    /**
     * Filled from LoadingIds.formInputLayout.
     */
    @NonNull
    public final TextInputLayout inputCode;
    @NonNull
    public final TextView messageText;

    /**
     * Private; bind supplies each view after checking it for null.
     */
    private LoadingFormBinding(@NonNull final LinearLayout rootView,
            @NonNull final LottieAnimationView animationView,
            @NonNull final Button changeNumberButton,
            @NonNull final Button resendButton,
            @NonNull final Button verifyButton,
            @NonNull final TextInputLayout inputCode,
            @NonNull final TextView messageText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.changeNumberButton = changeNumberButton;
        this.resendButton = resendButton;
        this.verifyButton = verifyButton;
        this.inputCode = inputCode;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The three buttons are resolved in the order firstButton, secondButton, thirdButton, so the
     * first of them that is missing is the one reported.
     */
    @NonNull
    public static LoadingFormBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block; only success reaches the return.
        missingId:
        {
            id = LoadingIds.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = LoadingIds.firstButton;
            Button changeNumberButton = ViewBindings.findChildViewById(rootView, id);
            if (changeNumberButton == null) {
                break missingId;
            }

            id = LoadingIds.secondButton;
            Button resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }

            id = LoadingIds.thirdButton;
            Button verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }

            id = LoadingIds.formInputLayout;
            TextInputLayout inputCode = ViewBindings.findChildViewById(rootView, id);
            if (inputCode == null) {
                break missingId;
            }

            id = LoadingIds.formMessageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // All six lookups succeeded; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new LoadingFormBinding((LinearLayout) rootView, animationView, changeNumberButton, resendButton, verifyButton, inputCode, messageText);
        }
        // If only formMessageText is missing, every earlier lookup succeeds, id holds
        // LoadingIds.formMessageText, and getResourceName supplies the name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
