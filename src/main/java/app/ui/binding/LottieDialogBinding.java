/*
 * Binds a dialog layout rooted in a LinearLayout that holds a Lottie animation view, two buttons,
 * an image, a TextInputLayout and four text views. bind finds nine children in a fixed order and
 * throws with the resource name of the first one that is absent. The root is also stored as
 * container, so the binding exposes the same view through both getRoot and a public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

import res.ViewIds;

public final class LottieDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Button button1;

    /**
     * Comes from id secondButton, while button1 comes from id button, the id the other bindings in
     * this package also use for their button.
     */
    @NonNull
    public final Button button2;

    @NonNull
    public final ImageView imageView;

    /**
     * Taken from id textInputLayout2, the one id in the textInputLayout1 to textInputLayout6 range
     * that FormBinding does not read.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Same object as root, not a child found by lookup, so no id check stands behind it.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    private LottieDialogBinding(
            @NonNull LinearLayout root,
            @NonNull LottieAnimationView animationView,
            @NonNull Button button1,
            @NonNull Button button2,
            @NonNull ImageView imageView,
            @NonNull TextInputLayout inputLayout,
            @NonNull LinearLayout container,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4) {
        this.root = root;
        this.animationView = animationView;
        this.button1 = button1;
        this.button2 = button2;
        this.imageView = imageView;
        this.inputLayout = inputLayout;
        this.container = container;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieDialogBinding bind(@NonNull View view) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id = ViewIds.animationView;
        // Unlike the other bindings here, which start with button, this lookup chain starts with
        // the animation view, so a layout lacking both views reports animationView.
        missing: {
            LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
            if (animationView == null)
                break missing;
            id = ViewIds.button;
            Button button1 = ViewBindings.findChildViewById(view, id);
            if (button1 == null)
                break missing;
            id = ViewIds.secondButton;
            Button button2 = ViewBindings.findChildViewById(view, id);
            if (button2 == null)
                break missing;
            id = ViewIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null)
                break missing;
            id = ViewIds.textInputLayout2;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
            if (inputLayout == null)
                break missing;
            // The root is cast here, midway through the lookups. A non-LinearLayout root therefore
            // fails with ClassCastException after the first five children are found but before the
            // text views are checked, and moving this line changes which error appears first.
            LinearLayout container = (LinearLayout) view;
            id = ViewIds.textView1;
            TextView textView1 = ViewBindings.findChildViewById(view, id);
            if (textView1 == null)
                break missing;
            id = ViewIds.textView2;
            TextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null)
                break missing;
            id = ViewIds.textView3;
            TextView textView3 = ViewBindings.findChildViewById(view, id);
            if (textView3 == null)
                break missing;
            id = ViewIds.textView4;
            TextView textView4 = ViewBindings.findChildViewById(view, id);
            if (textView4 == null)
                break missing;
            // root and container receive the same view; this second cast applies to the object
            // already cast above.
            return new LottieDialogBinding((LinearLayout) view, animationView, button1, button2, imageView,
                    inputLayout, container, textView1, textView2, textView3, textView4);
        }
        // Because the text-view ids are assigned last, a missing textView4 is reported only after
        // the eight views before it have all been found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
