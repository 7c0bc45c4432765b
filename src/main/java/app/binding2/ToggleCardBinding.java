/*
 * Binds a card layout rooted in a MaterialCardView with two image views, a toggle button and two
 * text views. bind looks up the five children by ID in field order and builds the binding only if
 * all are present. Otherwise it throws with the resource name of the first missing view. The
 * toggle is stored in the field tglShowMore, although the lookup and the constructor call it
 * toggleButton.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.ids.IdRes;

public final class ToggleCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView thumbnailView;

  /**
   * Assigned from the constructor's toggleButton parameter, which comes from the view with ID
   * IdRes.toggleButton.
   */
  @NonNull
  public final ToggleButton tglShowMore;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private ToggleCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconView,
      @NonNull ImageView thumbnailView, @NonNull ToggleButton toggleButton,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.thumbnailView = thumbnailView;
    this.tglShowMore = toggleButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // For example, if only the thumbnail is absent, the icon lookup succeeds and the second check
    // breaks out with id set to IdRes.thumbnailView. The toggle and text views are then never
    // searched.
    missingId: {
      id = IdRes.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = IdRes.thumbnailView;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = IdRes.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = IdRes.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Argument order must match the constructor: icon, thumbnail, toggle, title, subtitle.
      return new ToggleCardBinding((MaterialCardView) rootView, iconView, thumbnailView,
          toggleButton, titleView, subtitleView);
    }
    // Only reached after a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
