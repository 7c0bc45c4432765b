/*
 * Binds a list layout: a CoordinatorLayout root with a chip group, an extended floating action
 * button, a RecyclerView and a MySearchBox. bind looks up the four children in that order and
 * constructs the binding only when all exist; otherwise it throws a NullPointerException naming
 * the first missing id. getRoot returns the root that was passed in.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.NavIds;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.telvefen.asadi.dadvarzyar.core.widgets.MySearchBox;

public final class ChipSearchListBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySearchBox searchBox;

  private ChipSearchListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ExtendedFloatingActionButton fab,
      @NonNull RecyclerView recyclerView, @NonNull MySearchBox searchBox) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipSearchListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id at the failed lookup; if chipGroup is
    // found but the button is not, the message names listFab.
    missingId: {
      id = NavIds.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // The fab field comes from the id listFab, not the fab id that the other bindings here use.
      id = NavIds.listFab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = NavIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = NavIds.searchBox;
      MySearchBox searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ChipSearchListBinding((CoordinatorLayout) rootView, chipGroup, fab, recyclerView,
          searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
