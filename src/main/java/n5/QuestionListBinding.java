/*
 * Gives typed access to a CoordinatorLayout root with an extended floating action button, a
 * circular progress indicator and a RecyclerView. bind finds the three children in that order and
 * stops at the first absent id, throwing a NullPointerException that names it.
 */
package n5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telvefen.asadi.dadvarzyar.R;

public final class QuestionListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * Public handle on the root; it holds the same CoordinatorLayout object as rootView.
     */
    @NonNull
    public final CoordinatorLayout container;
    @NonNull
    public final ExtendedFloatingActionButton fabAskQuestion;
    @NonNull
    public final CircularProgressIndicator progressCircular;
    @NonNull
    public final RecyclerView recycler;

    private QuestionListBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final CoordinatorLayout container,
            @NonNull final ExtendedFloatingActionButton fabAskQuestion,
            @NonNull final CircularProgressIndicator progressCircular,
            @NonNull final RecyclerView recycler) {
        this.rootView = rootView;
        this.container = container;
        this.fabAskQuestion = fabAskQuestion;
        this.progressCircular = progressCircular;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fab_ask_question;
            ExtendedFloatingActionButton fabAskQuestion = ViewBindings.findChildViewById(rootView, id);
            if (fabAskQuestion == null) {
                break missingId;
            }

            // R.id.progress_circular is also the id PremiumActivityBinding looks up, where it is
            // typed as a ProgressBar. Ids are shared across layouts, and the type here comes from
            // this layout.
            id = R.id.progress_circular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The root itself becomes the container, so this needs no lookup and cannot be absent.
            // A root that is not a CoordinatorLayout throws ClassCastException here.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            return new QuestionListBinding((CoordinatorLayout) rootView, container, fabAskQuestion, progressCircular, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
