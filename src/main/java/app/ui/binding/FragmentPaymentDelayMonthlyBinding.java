/*
 * Holds typed references to the dropdowns, input layouts, two buttons and an animation view inside
 * a layout whose root is a ConstraintLayout. The static bind method takes an already inflated root
 * and looks up each required child by ID. It stops at the first child it cannot find, and it calls
 * the private constructor only when every lookup succeeds, so each public field of a returned
 * binding is non-null. getRoot returns the same root view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

import y3.ViewIds;

public final class FragmentPaymentDelayMonthlyBinding implements ViewBinding {
    /**
     * The bound root view, returned by getRoot; bind passes the same object in as contentLayout
     * too.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AutoCompleteTextView firstDropdown;

    @NonNull
    public final AutoCompleteTextView thirdDropdown;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final AutoCompleteTextView fourthDropdown;

    @NonNull
    public final TextInputLayout fourthInputLayout;

    @NonNull
    public final TextInputLayout fifthInputLayout;

    @NonNull
    public final AutoCompleteTextView secondDropdown;

    /**
     * Not found by ID: bind casts the root itself, so this field refers to the same view as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The parameter order differs from both the field order and the lookup order in bind, so
     * arguments must be matched by position; bind is the only caller shown.
     */
    private FragmentPaymentDelayMonthlyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoCompleteTextView firstDropdown,
            @NonNull AutoCompleteTextView thirdDropdown, @NonNull Button firstButton,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputLayout thirdInputLayout,
            @NonNull LottieAnimationView animationView,
            @NonNull TextInputLayout firstInputLayout, @NonNull Button secondButton,
            @NonNull AutoCompleteTextView fourthDropdown,
            @NonNull TextInputLayout fourthInputLayout,
            @NonNull TextInputLayout fifthInputLayout,
            @NonNull AutoCompleteTextView secondDropdown,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.firstDropdown = firstDropdown;
        this.thirdDropdown = thirdDropdown;
        this.firstButton = firstButton;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.animationView = animationView;
        this.firstInputLayout = firstInputLayout;
        this.secondButton = secondButton;
        this.fourthDropdown = fourthDropdown;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.secondDropdown = secondDropdown;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentDelayMonthlyBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it still holds the ID of the view that was
        // missing, which the exception message reports.
        int id;
        // Any failed lookup breaks out of this block to the throw below; the return at its end is
        // reached only when all twelve lookups found a view.
        missingId: {
            // Lookups run in this fixed order and the first null skips the rest, so if both the
            // animation view and a dropdown are absent, only the animation view's ID is reported.
            id = ViewIds.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // firstButton is looked up with ViewIds.button, not an ID named after the field.
            id = ViewIds.button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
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

            id = ViewIds.thirdDropdown;
            AutoCompleteTextView thirdDropdown = ViewBindings.findChildViewById(rootView, id);
            if (thirdDropdown == null) {
                break missingId;
            }

            id = ViewIds.fourthDropdown;
            AutoCompleteTextView fourthDropdown = ViewBindings.findChildViewById(rootView, id);
            if (fourthDropdown == null) {
                break missingId;
            }

            id = ViewIds.firstInputLayout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            // Field names and ID names do not line up here: secondInputLayout uses
            // ViewIds.thirdInputLayout, thirdInputLayout uses fourthInputLayout, and the fourth
            // and fifth fields use sixthInputLayout and seventhInputLayout. Renaming either side
            // needs a matching change in the layout.
            id = ViewIds.thirdInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ViewIds.fourthInputLayout;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            id = ViewIds.sixthInputLayout;
            TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthInputLayout == null) {
                break missingId;
            }

            id = ViewIds.seventhInputLayout;
            TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthInputLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // fails here with a ClassCastException instead of the missing-view exception.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // contentLayout is passed twice, as the root and as the contentLayout field, so both
            // refer to one view.
            return new FragmentPaymentDelayMonthlyBinding(contentLayout, firstDropdown, thirdDropdown,
                    firstButton, secondInputLayout, thirdInputLayout, animationView, firstInputLayout, secondButton,
                    fourthDropdown, fourthInputLayout, fifthInputLayout, secondDropdown, contentLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id left by the failed
        // step into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
