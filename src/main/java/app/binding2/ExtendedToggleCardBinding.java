/*
 * Binds a card layout whose root is a MaterialCardView and exposes two image views, a toggle
 * button and three text views as final public fields. bind resolves the six children by ID in
 * declaration order and constructs the binding only if every lookup succeeds. The first absent
 * view stops the remaining lookups and causes a NullPointerException carrying that view's resource
 * name. Several fields are filled from IDs with other names: titleView from headerView,
 * subtitleView from titleView and detailView from subtitleView.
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

public final class ExtendedToggleCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  private ExtendedToggleCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView iconView, @NonNull ImageView thumbnailView,
      @NonNull ToggleButton toggleButton, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView detailView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.thumbnailView = thumbnailView;
    this.toggleButton = toggleButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendedToggleCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Lookups run top to bottom, so when several views are missing, only the first one in this
    // order is reported.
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

      id = IdRes.headerView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.titleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = IdRes.subtitleView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a MaterialCardView, even if
      // all six children were found.
      return new ExtendedToggleCardBinding((MaterialCardView) rootView, iconView, thumbnailView,
          toggleButton, titleView, subtitleView, detailView);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID does not name a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
