/*
 * Wraps a ScrollView-rooted form with a confirm button, eight text-input layouts and a
 * LinearLayout container, exposing each as a public final field. bind resolves the ten views by
 * id, confirm button first and container last, and returns a binding only when none is null.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent id.
 * Instances come only from bind, since the constructor is private, and they hold no state beyond
 * these references.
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

public final class EightFieldFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputLayout inputActivityType;

  @NonNull
  public final TextInputLayout inputAddress;

  @NonNull
  public final TextInputLayout inputContractSubject;

  @NonNull
  public final TextInputLayout inputContractType;

  @NonNull
  public final TextInputLayout inputContractValue;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final TextInputLayout inputPhone;

  @NonNull
  public final LinearLayout layoutForm;

  /**
   * Stores the references as given with no checks; the non-null guarantee rests on bind having
   * tested each lookup before calling it.
   */
  private EightFieldFormBinding(@NonNull ScrollView rootView, @NonNull Button confirmButton,
      @NonNull TextInputLayout inputActivityType, @NonNull TextInputLayout inputAddress,
      @NonNull TextInputLayout inputContractSubject, @NonNull TextInputLayout inputContractType,
      @NonNull TextInputLayout inputContractValue, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputName, @NonNull TextInputLayout inputPhone,
      @NonNull LinearLayout layoutForm) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.inputActivityType = inputActivityType;
    this.inputAddress = inputAddress;
    this.inputContractSubject = inputContractSubject;
    this.inputContractType = inputContractType;
    this.inputContractValue = inputContractValue;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.layoutForm = layoutForm;
  }

  /**
   * Returns the same ScrollView that was passed to bind, not a child found by id.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Lookup order decides which id the exception names when several views are absent: with both
   * inputLayout20 and inputLayout24 missing, the check for inputLayout20 breaks out first and the
   * message names it alone.
   */
  @NonNull
  public static EightFieldFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = FormIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = FormIds.inputLayout19;
      TextInputLayout inputActivityType = ViewBindings.findChildViewById(rootView, id);
      if (inputActivityType == null) {
        break missingId;
      }

      id = FormIds.inputLayout20;
      TextInputLayout inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = FormIds.inputLayout21;
      TextInputLayout inputContractSubject = ViewBindings.findChildViewById(rootView, id);
      if (inputContractSubject == null) {
        break missingId;
      }

      id = FormIds.inputLayout22;
      TextInputLayout inputContractType = ViewBindings.findChildViewById(rootView, id);
      if (inputContractType == null) {
        break missingId;
      }

      id = FormIds.inputLayout23;
      TextInputLayout inputContractValue = ViewBindings.findChildViewById(rootView, id);
      if (inputContractValue == null) {
        break missingId;
      }

      // Email and phone reuse the inputLayout2 and inputLayout3 ids shared with the other form
      // bindings, while the other six layouts use ids inputLayout19 to inputLayout24, which none
      // of the other bindings here check.
      id = FormIds.inputLayout2;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = FormIds.inputLayout24;
      TextInputLayout inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = FormIds.inputLayout3;
      TextInputLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = FormIds.listContainer;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a root that is not a ScrollView still fails, with
      // ClassCastException, only when all children exist.
      return new EightFieldFormBinding((ScrollView) rootView, confirmButton, inputActivityType,
          inputAddress, inputContractSubject, inputContractType, inputContractValue, inputEmail, inputName,
          inputPhone, layoutForm);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; if the
    // id has no resource name it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
