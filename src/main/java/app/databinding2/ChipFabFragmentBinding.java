/*
 * Binds a layout whose root is a CoordinatorLayout holding a chip, a chip group, an extended
 * floating action button and a fragment container. bind searches for the four children in that
 * order and, once all are present, wraps them together with the root, which getRoot hands back.
 * The first child not found ends the search, and bind throws a NullPointerException naming its
 * resource.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.NavIds;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ChipFabFragmentBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * This class holds only the container view and does nothing with any fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ChipFabFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull Chip chip,
      @NonNull ChipGroup chipGroup, @NonNull ExtendedFloatingActionButton fab,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.chip = chip;
    this.chipGroup = chipGroup;
    this.fab = fab;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFabFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the id that was not
    // found.
    missingId: {
      id = NavIds.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = NavIds.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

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

      // Casting the root to CoordinatorLayout fails with ClassCastException for any other root
      // type.
      return new ChipFabFragmentBinding((CoordinatorLayout) rootView, chip, chipGroup, fab,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
