/*
 * Binds a ScrollView-rooted form holding a confirm button, four text-input layouts and a
 * LinearLayout container to public final fields. bind looks up the six child views by id in a
 * fixed order and throws on the first one that is absent. It builds the binding only when all six
 * are present, so callers can use every field without null checks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import resources.FormIds;

public final class FourFieldFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputLayout inputApplicantName;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputPhone;

  @NonNull
  public final TextInputLayout inputRequestDescription;

  @NonNull
  public final LinearLayout layoutForm;

  /**
   * Assigns references without checks; bind is the only caller and has already rejected nulls.
   */
  private FourFieldFormBinding(@NonNull ScrollView rootView, @NonNull Button confirmButton,
      @NonNull TextInputLayout inputApplicantName, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputPhone, @NonNull TextInputLayout inputRequestDescription,
      @NonNull LinearLayout layoutForm) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.inputApplicantName = inputApplicantName;
    this.inputEmail = inputEmail;
    this.inputPhone = inputPhone;
    this.inputRequestDescription = inputRequestDescription;
    this.layoutForm = layoutForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ScrollView containing views with all six ids; a missing child gives
   * NullPointerException, and a root that is not a ScrollView gives ClassCastException at the
   * return.
   */
  @NonNull
  public static FourFieldFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = FormIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // inputLayout6 is also the id of inputApplicantName in ManyFieldFormBinding and
      // TwelveFieldFormBinding, so those layouts share it.
      id = FormIds.inputLayout6;
      TextInputLayout inputApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (inputApplicantName == null) {
        break missingId;
      }

      id = FormIds.inputLayout2;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = FormIds.inputLayout3;
      TextInputLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = FormIds.inputLayout7;
      TextInputLayout inputRequestDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputRequestDescription == null) {
        break missingId;
      }

      id = FormIds.listContainer;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      return new FourFieldFormBinding((ScrollView) rootView, confirmButton, inputApplicantName,
          inputEmail, inputPhone, inputRequestDescription, layoutForm);
    }
    // Reached only via break; id then holds the id assigned just before the null lookup, for
    // example inputLayout7 if only the description layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
