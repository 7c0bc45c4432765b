/*
 * Binds a LinearLayout root holding a chip group and an image view; bind looks up both by id and
 * throws with the missing id's resource name if either is absent.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.NavIds;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupImageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView imageView;

  private ChipGroupImageBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipGroupImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chipGroup field is filled from the id imageChipGroup, not chipGroup, so a rename of
      // either must keep this lookup in step.
      id = NavIds.imageChipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = NavIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ChipGroupImageBinding((LinearLayout) rootView, chipGroup, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
