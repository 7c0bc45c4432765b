/*
 * Binds a layout with a CoordinatorLayout root that contains two RecyclerViews and a
 * CircularProgressIndicator. bind finds the lists first and the indicator last, and only a
 * complete set yields an instance; a missing child throws with its resource name. The constructor
 * takes the indicator as its last argument even though the field is declared first. Callers must
 * therefore follow the constructor signature, not the field order.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ids.IdRes;

public final class ProgressListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  private ProgressListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // For example, with both lists present but no indicator, the third check breaks out while id
    // holds IdRes.progressIndicator, so that name appears in the message.
    missingId: {
      id = IdRes.primaryList;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = IdRes.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = IdRes.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new ProgressListBinding((CoordinatorLayout) rootView, primaryList, secondaryList,
          progressIndicator);
    }
    // Runs only after a break, with id still set to the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
