/*
 * Binds one article row. bind finds the image, subtitle and title under a LinearLayout root, in
 * that order, and returns typed references or throws naming the first id it could not find.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvefen.asadi.dadvarzyar.R;

public final class ItemArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private ItemArticleBinding(@NonNull final LinearLayout rootView,
            @NonNull final ImageView image,
            @NonNull final TextView subtitle,
            @NonNull final TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding that view's id. Example: a row with an
        // image and a title but no subtitle fails on subtitle and never searches for title.
        missingId:
        {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws instead of the missing-view
            // error.
            return new ItemArticleBinding((LinearLayout) rootView, image, subtitle, title);
        }
        // The message uses the resource name of the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
