/*
 * Holds typed references to a LinearLayout and its share button and title text, found once by bind
 * so callers need no repeated findViewById calls. bind looks up each child id in turn and either
 * returns the binding or throws, naming the first id it could not find.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvefen.asadi.dadvarzyar.R;

public final class ItemArticlePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton share;
    @NonNull
    public final TextView title;

    private ItemArticlePreviewBinding(@NonNull final LinearLayout rootView,
            @NonNull final ImageButton share,
            @NonNull final TextView title) {
        this.rootView = rootView;
        this.share = share;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticlePreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the failing id,
        // so the message names it; for example, a layout without R.id.title reports the title
        // entry.
        missingId:
        {
            id = R.id.share;
            ImageButton share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemArticlePreviewBinding((LinearLayout) rootView, share, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
