/*
 * Binds a CoordinatorLayout root holding an extended floating action button and a fragment
 * container, the same two ids that ChipFabFragmentBinding also requires. bind finds the button
 * first, then the container, and throws a NullPointerException naming whichever one is missing
 * first.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.NavIds;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabFragmentBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FabFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton fab,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fab = fab;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the code after the block can report the one that
    // failed.
    missingId: {
      id = NavIds.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = NavIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only when both views exist; a root of another type throws ClassCastException at
      // this cast.
      return new FabFragmentBinding((CoordinatorLayout) rootView, fab, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
