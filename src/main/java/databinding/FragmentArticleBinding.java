/*
 * Binds the article screen's views. bind looks up each required child by id under a FrameLayout
 * root and returns a holder of typed references, or throws naming the first id it could not find.
 * Callers inflate the layout first and pass its root, and every field then stays non-null for the
 * binding's lifetime.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telvefen.asadi.dadvarzyar.R;

public final class FragmentArticleBinding implements ViewBinding {
    /**
     * The view bind was called with, returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView articleContent;
    @NonNull
    public final ChipGroup chipGroupActions;
    @NonNull
    public final NestedScrollView layoutArticle;
    @NonNull
    public final CircularProgressIndicator progressCircular;
    @NonNull
    public final MaterialButton shareButton;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * found.
     */
    private FragmentArticleBinding(@NonNull final FrameLayout rootView,
            @NonNull final TextView articleContent,
            @NonNull final ChipGroup chipGroupActions,
            @NonNull final NestedScrollView layoutArticle,
            @NonNull final CircularProgressIndicator progressCircular,
            @NonNull final MaterialButton shareButton) {
        this.rootView = rootView;
        this.articleContent = articleContent;
        this.chipGroupActions = chipGroupActions;
        this.layoutArticle = layoutArticle;
        this.progressCircular = progressCircular;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArticleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labelled block leaves
        // id holding the missing view's id. Example: if share_button is absent, the first four
        // lookups succeed and the exception names share_button.
        missingId:
        {
            id = R.id.article_content;
            // findChildViewById searches beneath the root, not the root itself.
            TextView articleContent = ViewBindings.findChildViewById(rootView, id);
            if (articleContent == null) {
                break missingId;
            }

            id = R.id.chip_group_actions;
            ChipGroup chipGroupActions = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupActions == null) {
                break missingId;
            }

            id = R.id.layout_article;
            NestedScrollView layoutArticle = ViewBindings.findChildViewById(rootView, id);
            if (layoutArticle == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.share_button;
            MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of another type throws ClassCastException
            // rather than the missing-view error.
            return new FragmentArticleBinding((FrameLayout) rootView, articleContent, chipGroupActions, layoutArticle, progressCircular, shareButton);
        }
        // Reached only after a break. getResourceName turns the int id into its readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
