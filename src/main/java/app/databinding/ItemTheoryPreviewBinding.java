/*
 * Holds typed references to the bookmark, share, details and title views of one theory preview
 * card. The views are found once in bind, so a row need not search for them on each use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telvefen.asadi.dadvarzyar.R;

public final class ItemTheoryPreviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final Button details;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  private ItemTheoryPreviewBinding(@NonNull MaterialCardView rootView, @NonNull ImageView bookmark,
      @NonNull Button details, @NonNull ImageView share, @NonNull TextView title) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.details = details;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTheoryPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id
    // naming that view. No binding is ever built with a missing view.
    missingId: {
      id = R.id.bookmark;
      ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.details;
      Button details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type throws ClassCastException.
      return new ItemTheoryPreviewBinding((MaterialCardView) rootView, bookmark, details, share, title);
    }
    // getResourceName turns the numeric id into a readable name for the message, such as one
    // ending in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
