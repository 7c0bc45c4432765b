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
    public final TextView categoryText;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final TextView theoryIdText;

    private JudgmentDetailBinding(@NonNull final ScrollView rootView,
            @NonNull final ImageButton bookmarkButton,
            @NonNull final TextView categoryText,
            @NonNull final MaterialButton primaryButton,
            @NonNull final TextView theoryIdText) {
        this.rootView = rootView;
        this.bookmarkButton = bookmarkButton;
        this.categoryText = categoryText;
        this.primaryButton = primaryButton;
        this.theoryIdText = theoryIdText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static JudgmentDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bookmark_button;
            ImageButton bookmarkButton = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkButton == null) {
                break missingId;
            }

            // the judgment's title
            id = R.id.judgment_title;
            TextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            id = R.id.share_button;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // the judgment's text
            id = R.id.judgment_content;
            TextView theoryIdText = ViewBindings.findChildViewById(rootView, id);
            if (theoryIdText == null) {
                break missingId;
            }

            return new JudgmentDetailBinding((ScrollView) rootView, bookmarkButton, categoryText,
                    primaryButton, theoryIdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
