/*
 * Binds a scrolling form of one button, one check box, three input layouts, a nested LinearLayout,
 * ten radio buttons and two radio groups. bind finds all eighteen children by id in the order of
 * the fields, passes them to the private constructor, and throws as soon as one is missing, so any
 * returned instance has every field set. Unlike the LinearLayout-rooted bindings that have a
 * container field, container here is a separate child found by its own id, not the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import res.ViewIds;

public final class ScrollRadioBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  /**
   * A LinearLayout found under the ScrollView by ViewIds.radioContainer; changing it affects only
   * that child, not the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The ten radio buttons are separate fields rather than an array, so code that goes through them
   * must name each one, and bind does not relate any button to radioGroup1 or radioGroup2.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioButton radioButton8;

  @NonNull
  public final RadioButton radioButton9;

  @NonNull
  public final RadioButton radioButton10;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  /**
   * Takes views that are already found and only stores them; argument order must match the order
   * used in bind, and because many parameters share a type, a swapped pair would still compile.
   */
  private ScrollRadioBinding(@NonNull ScrollView rootView, @NonNull Button primaryButton,
      @NonNull CheckBox checkBox, @NonNull TextInputLayout inputLayout1,
      @NonNull TextInputLayout inputLayout2, @NonNull TextInputLayout inputLayout3,
      @NonNull LinearLayout container, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
      @NonNull RadioButton radioButton6, @NonNull RadioButton radioButton7,
      @NonNull RadioButton radioButton8, @NonNull RadioButton radioButton9,
      @NonNull RadioButton radioButton10, @NonNull RadioGroup radioGroup1,
      @NonNull RadioGroup radioGroup2) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.checkBox = checkBox;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.container = container;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.radioButton9 = radioButton9;
    this.radioButton10 = radioButton10;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.radioFormCheckBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.radioInputLayout1;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = ViewIds.radioInputLayout2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = ViewIds.radioInputLayout3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      // This is the only lookup here for a LinearLayout; a view with this id but of another type
      // fails the assignment's implicit cast with ClassCastException rather than taking the
      // missing-view path.
      id = ViewIds.radioContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // For example, if the button, check box, three input layouts and container all resolve but
      // radioButton1 is absent, six lookups have succeeded, id equals ViewIds.radioButton1, and
      // the remaining eleven are skipped.
      id = ViewIds.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = ViewIds.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = ViewIds.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = ViewIds.radioButton4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = ViewIds.radioButton5;
      RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = ViewIds.radioButton6;
      RadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = ViewIds.radioButton7;
      RadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = ViewIds.radioButton8;
      RadioButton radioButton8 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton8 == null) {
        break missingId;
      }

      id = ViewIds.radioButton9;
      RadioButton radioButton9 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton9 == null) {
        break missingId;
      }

      id = ViewIds.radioButton10;
      RadioButton radioButton10 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton10 == null) {
        break missingId;
      }

      id = ViewIds.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = ViewIds.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      // The ScrollView cast happens last, after all children were found, so a layout with the
      // right ids but a different root type still ends in ClassCastException here.
      return new ScrollRadioBinding((ScrollView) rootView, primaryButton, checkBox, inputLayout1,
          inputLayout2, inputLayout3, container, radioButton1, radioButton2, radioButton3,
          radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioButton9,
          radioButton10, radioGroup1, radioGroup2);
    }
    // The message joins the fixed prefix with the name from getResourceName, for instance the
    // package, type and entry of radioGroup2's id if that final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
