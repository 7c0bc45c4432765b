/*
 * Binds a layout with a ConstraintLayout root that holds a RecyclerView, a
 * CircularProgressIndicator and a custom MySearchBox widget. bind resolves them in that order,
 * using the primaryList ID for the single list, and returns a binding only when all three exist. A
 * missing child stops further lookups and raises a NullPointerException whose message carries that
 * child's resource name.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telvefen.asadi.dadvarzyar.core.widgets.MySearchBox;

import app.ids.IdRes;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MySearchBox searchBox;

  private SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull MySearchBox searchBox) {
    this.rootView = rootView;
    this.listView = listView;
    this.progressIndicator = progressIndicator;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Each check must assign id before its lookup. If a view were added without that assignment,
    // its failure would report the previous view's ID.
    missingId: {
      id = IdRes.primaryList;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = IdRes.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = IdRes.searchBox;
      MySearchBox searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new SearchListBinding((ConstraintLayout) rootView, listView, progressIndicator,
          searchBox);
    }
    // The message uses the full resource name, not the raw integer, so a log shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
