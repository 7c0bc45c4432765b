/*
 * Binds the views of a card layout whose root is a MaterialCardView and exposes six of its child
 * views as fields. Callers pass a root view they already have to bind, which looks up each child
 * by id and builds the binding only when all six are found; getRoot then returns that same root.
 * If any child is missing, bind throws rather than returning a partial binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.NavIds;

import com.google.android.material.card.MaterialCardView;

public final class CardMenuBinding implements ViewBinding {

  /**
   * Kept private and reached only through getRoot, which returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  private CardMenuBinding(@NonNull MaterialCardView rootView, @NonNull ImageView startImage,
      @NonNull ImageView endImage, @NonNull Button actionButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.startImage = startImage;
    this.endImage = endImage;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing id
    // in this order; with both endImage and titleText absent, only endImage is reported.
    missingId: {
      id = NavIds.startImage;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = NavIds.endImage;
      ImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      id = NavIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = NavIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView, even when every
      // child was found.
      return new CardMenuBinding((MaterialCardView) rootView, startImage, endImage, actionButton,
          titleText, subtitleText, detailText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
