/*
 * Holds the four views of the judgment detail layout under a ScrollView root. bind looks each one
 * up by id and returns the filled holder. On the first missing view it leaves the labelled block
 * and throws, naming that view's resource.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvefen.asadi.dadvarzyar.R;

public final class JudgmentDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final ImageButton bookmarkButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialButton shareButton;
    @NonNull
    public final TextView contentText;

    /**
     * The constructor is private, so bind is the only way to get a holder, and every field is
     * non-null.
     */
    private JudgmentDetailBinding(@NonNull final ScrollView rootView,
            @NonNull final ImageButton bookmarkButton,
            @NonNull final TextView titleText,
            @NonNull final MaterialButton shareButton,
            @NonNull final TextView contentText) {
        this.rootView = rootView;
        this.bookmarkButton = bookmarkButton;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static JudgmentDetailBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so after a break it names exactly the view that
        // was not found.
        missingId:
        {
            // Lookups run in this order. When several views are missing, only the first in this
            // order is reported.
            id = R.id.bookmark_button;
            ImageButton bookmarkButton = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkButton == null) {
                break missingId;
            }

            id = R.id.judgment_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.share_button;
            MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.judgment_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The root itself must be a ScrollView; otherwise this cast throws ClassCastException
            // even when all four children exist.
            return new JudgmentDetailBinding((ScrollView) rootView, bookmarkButton, titleText,
                    shareButton, contentText);
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
