/*
 * Binds the premium screen: inflate builds the premium_activity layout and hands its root to bind,
 * which finds the animation view, the purchase button and the progress bar, then wraps them with
 * the root. Lookups run in field order and stop at the first absent id, which a
 * NullPointerException reports by resource name. mainLayout and rootView are the same
 * CoordinatorLayout, so either can serve as the content view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.telvefen.asadi.dadvarzyar.R;

public final class PremiumActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final CoordinatorLayout mainLayout;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final MaterialButton premiumButton;
    @NonNull
    public final ProgressBar progressCircular;

    private PremiumActivityBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final LottieAnimationView lottieView,
            @NonNull final MaterialButton premiumButton,
            @NonNull final ProgressBar progressCircular) {
        this.rootView = rootView;
        // The root serves as mainLayout without a lookup of its own, so this field can never be
        // the missing one.
        this.mainLayout = rootView;
        this.lottieView = lottieView;
        this.premiumButton = premiumButton;
        this.progressCircular = progressCircular;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to apply to and nothing
        // is attached; the caller must add getRoot() to the window, for example through
        // setContentView.
        return bind(inflater.inflate(R.layout.premium_activity, null, false));
    }

    @NonNull
    public static PremiumActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.premium_button;
            MaterialButton premiumButton = ViewBindings.findChildViewById(rootView, id);
            if (premiumButton == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            return new PremiumActivityBinding((CoordinatorLayout) rootView, lottieView, premiumButton,
                    progressCircular);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
