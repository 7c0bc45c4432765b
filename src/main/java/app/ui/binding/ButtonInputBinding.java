/*
 * Holds typed references to a button and a text input layout inside a LinearLayout root, built
 * only through bind, which finds each child by id and fails on the first one absent. The container
 * field and the root are the same object, so either can be used for layout changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import res.ViewIds;

public final class ButtonInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout container;

  private ButtonInputBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton,
      @NonNull TextInputLayout inputLayout, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.inputLayout = inputLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // names the view that was not found.
    missingId: {
      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new ButtonInputBinding((LinearLayout) rootView, primaryButton, inputLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
