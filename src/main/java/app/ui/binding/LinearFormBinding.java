/*
 * Wraps a LinearLayout form with one button, two auto-complete fields and three text input
 * layouts, and bind finds all six children before any instance exists. A missing child or a child
 * of another type stops construction, so every public field is non-null once an object is
 * returned. container is the root cast to LinearLayout, not a separately found child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import res.ViewIds;

public final class LinearFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final AutoCompleteTextView autoCompleteInput1;

  @NonNull
  public final AutoCompleteTextView autoCompleteInput2;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final LinearLayout container;

  private LinearFormBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton,
      @NonNull AutoCompleteTextView autoCompleteInput1,
      @NonNull AutoCompleteTextView autoCompleteInput2, @NonNull TextInputLayout inputLayout1,
      @NonNull TextInputLayout inputLayout2, @NonNull TextInputLayout inputLayout3,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.autoCompleteInput1 = autoCompleteInput1;
    this.autoCompleteInput2 = autoCompleteInput2;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.autoCompleteInput1;
      AutoCompleteTextView autoCompleteInput1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteInput1 == null) {
        break missingId;
      }

      id = ViewIds.autoCompleteInput2;
      AutoCompleteTextView autoCompleteInput2 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteInput2 == null) {
        break missingId;
      }

      // The first input layout shares its id constant with the input layout of the
      // button-and-input binding.
      id = ViewIds.inputLayout;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = ViewIds.linearInputLayout2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = ViewIds.linearInputLayout3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, and the
      // same cast is repeated for rootView itself in the constructor call.
      LinearLayout container = (LinearLayout) rootView;

      return new LinearFormBinding((LinearLayout) rootView, primaryButton, autoCompleteInput1,
          autoCompleteInput2, inputLayout1, inputLayout2, inputLayout3, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
