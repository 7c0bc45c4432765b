/*
 * Wraps a form rooted in a ScrollView whose confirm button, auto-complete dropdown field, four
 * text-input layouts and LinearLayout container are resolved once into typed final fields. bind
 * checks each id in turn, stopping at the first missing one and throwing with its resource name.
 * Only when all seven views are found does it call the private constructor, so every field of a
 * built binding refers to a view found under that root.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import resources.FormIds;

public final class DropdownFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AutoCompleteTextView dropdownField;

  @NonNull
  public final TextInputLayout inputCompanyTheme;

  @NonNull
  public final TextInputLayout inputCompanyType;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputPhone;

  /**
   * Found by the listContainer id, the same id used for layoutForm in the other bindings that have
   * that field.
   */
  @NonNull
  public final LinearLayout layoutForm;

  private DropdownFormBinding(@NonNull ScrollView rootView, @NonNull Button confirmButton,
      @NonNull AutoCompleteTextView dropdownField, @NonNull TextInputLayout inputCompanyTheme,
      @NonNull TextInputLayout inputCompanyType, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputPhone, @NonNull LinearLayout layoutForm) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dropdownField = dropdownField;
    this.inputCompanyTheme = inputCompanyTheme;
    this.inputCompanyType = inputCompanyType;
    this.inputEmail = inputEmail;
    this.inputPhone = inputPhone;
    this.layoutForm = layoutForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException at the return if rootView is not a ScrollView, but only after all
   * seven lookups succeed.
   */
  @NonNull
  public static DropdownFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = FormIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = FormIds.dropdownField;
      AutoCompleteTextView dropdownField = ViewBindings.findChildViewById(rootView, id);
      if (dropdownField == null) {
        break missingId;
      }

      id = FormIds.inputLayout4;
      TextInputLayout inputCompanyTheme = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyTheme == null) {
        break missingId;
      }

      id = FormIds.inputLayout5;
      TextInputLayout inputCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyType == null) {
        break missingId;
      }

      // inputLayout2 and inputLayout3 are also the email and phone ids in the other form bindings,
      // so renaming either id affects all of them.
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

      id = FormIds.listContainer;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      return new DropdownFormBinding((ScrollView) rootView, confirmButton, dropdownField,
          inputCompanyTheme, inputCompanyType, inputEmail, inputPhone, layoutForm);
    }
    // id still holds the value assigned just before the failing lookup, which is why each step
    // writes id before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
