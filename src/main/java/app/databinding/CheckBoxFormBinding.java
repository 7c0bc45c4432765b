/*
 * Wraps a form laid out inside a ScrollView, resolving a confirm button, two check boxes and three
 * text-input layouts once so callers can reach them as typed final fields. The static bind method
 * is the only way to get an instance: it looks up each required view by id in a fixed order and
 * either builds the binding with all of them or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import resources.FormIds;

public final class CheckBoxFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CheckBox chkEnglishBrand;

  @NonNull
  public final CheckBox chkUseStock;

  @NonNull
  public final TextInputLayout inputBrandName;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputPhone;

  /**
   * Holds the same ScrollView object as rootView, since bind casts the root itself into this field
   * rather than looking up a child.
   */
  @NonNull
  public final ScrollView contentScroll;

  private CheckBoxFormBinding(@NonNull ScrollView rootView, @NonNull Button confirmButton,
      @NonNull CheckBox chkEnglishBrand, @NonNull CheckBox chkUseStock,
      @NonNull TextInputLayout inputBrandName, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputPhone, @NonNull ScrollView contentScroll) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.chkEnglishBrand = chkEnglishBrand;
    this.chkUseStock = chkUseStock;
    this.inputBrandName = inputBrandName;
    this.inputEmail = inputEmail;
    this.inputPhone = inputPhone;
    this.contentScroll = contentScroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ScrollView: the cast at the end throws ClassCastException otherwise,
   * but only after every child lookup has succeeded.
   */
  @NonNull
  public static CheckBoxFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = FormIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = FormIds.firstCheckBox;
      CheckBox chkEnglishBrand = ViewBindings.findChildViewById(rootView, id);
      if (chkEnglishBrand == null) {
        break missingId;
      }

      id = FormIds.secondCheckBox;
      CheckBox chkUseStock = ViewBindings.findChildViewById(rootView, id);
      if (chkUseStock == null) {
        break missingId;
      }

      id = FormIds.inputLayout1;
      TextInputLayout inputBrandName = ViewBindings.findChildViewById(rootView, id);
      if (inputBrandName == null) {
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

      // No lookup or null check is made for this field; it reuses the root view passed in.
      ScrollView contentScroll = (ScrollView) rootView;

      return new CheckBoxFormBinding((ScrollView) rootView, confirmButton, chkEnglishBrand,
          chkUseStock, inputBrandName, inputEmail, inputPhone, contentScroll);
    }
    // Only reached by a break, so id is the first required id that came back null; later views
    // were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
