/*
 * Binds the article list screen. bind finds the progress indicator and the recycler view under a
 * CoordinatorLayout root, or throws naming the first missing id. The root itself also serves as
 * layoutContainer.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telvefen.asadi.dadvarzyar.R;

public final class FragmentArticleListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final CoordinatorLayout layoutContainer;
    @NonNull
    public final CircularProgressIndicator progressCircular;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentArticleListBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final CoordinatorLayout layoutContainer,
            @NonNull final CircularProgressIndicator progressCircular,
            @NonNull final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.progressCircular = progressCircular;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArticleListBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id holding the id that was being searched for, so the message names that
        // view. Example: if progress_circular is found but recycler_view is not, the error names
        // recycler_view.
        missingId:
        {
            id = R.id.progress_circular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The container is the root, cast directly because findChildViewById only searches
            // beneath the root. A root that is not a CoordinatorLayout throws ClassCastException.
            CoordinatorLayout layoutContainer = (CoordinatorLayout) rootView;

            return new FragmentArticleListBinding((CoordinatorLayout) rootView, layoutContainer, progressCircular, recyclerView);
        }
        // getResourceName gives the readable resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
