/*
 * Binds a ScrollView-rooted form with a confirm button, twelve text-input layouts and a
 * LinearLayout container to public final fields. bind looks up the fourteen views by id in a fixed
 * order and passes them to the private constructor only when every lookup returns a view. The
 * first failed lookup ends the search and is reported as a NullPointerException carrying that id's
 * resource name. Callers then read the views straight from the fields, and getRoot gives back the
 * ScrollView passed to bind.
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

public final class TwelveFieldFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputLayout inputApplicantAddress;

  @NonNull
  public final TextInputLayout inputApplicantFatherName;

  @NonNull
  public final TextInputLayout inputApplicantJob;

  @NonNull
  public final TextInputLayout inputApplicantName;

  @NonNull
  public final TextInputLayout inputAttachments;

  @NonNull
  public final TextInputLayout inputDefendantAddress;

  @NonNull
  public final TextInputLayout inputDefendantFatherName;

  @NonNull
  public final TextInputLayout inputDefendantJob;

  @NonNull
  public final TextInputLayout inputDefendantName;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputPetitionSubject;

  @NonNull
  public final TextInputLayout inputPhone;

  @NonNull
  public final LinearLayout layoutForm;

  /**
   * Arguments are matched by position and twelve parameters share the TextInputLayout type, so the
   * order here and in bind's return must agree or views land in the wrong fields without a compile
   * error.
   */
  private TwelveFieldFormBinding(@NonNull ScrollView rootView, @NonNull Button confirmButton,
      @NonNull TextInputLayout inputApplicantAddress, @NonNull TextInputLayout inputApplicantFatherName,
      @NonNull TextInputLayout inputApplicantJob, @NonNull TextInputLayout inputApplicantName,
      @NonNull TextInputLayout inputAttachments, @NonNull TextInputLayout inputDefendantAddress,
      @NonNull TextInputLayout inputDefendantFatherName, @NonNull TextInputLayout inputDefendantJob,
      @NonNull TextInputLayout inputDefendantName, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputPetitionSubject, @NonNull TextInputLayout inputPhone,
      @NonNull LinearLayout layoutForm) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.inputApplicantAddress = inputApplicantAddress;
    this.inputApplicantFatherName = inputApplicantFatherName;
    this.inputApplicantJob = inputApplicantJob;
    this.inputApplicantName = inputApplicantName;
    this.inputAttachments = inputAttachments;
    this.inputDefendantAddress = inputDefendantAddress;
    this.inputDefendantFatherName = inputDefendantFatherName;
    this.inputDefendantJob = inputDefendantJob;
    this.inputDefendantName = inputDefendantName;
    this.inputEmail = inputEmail;
    this.inputPetitionSubject = inputPetitionSubject;
    this.inputPhone = inputPhone;
    this.layoutForm = layoutForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ScrollView with all fourteen ids beneath it; otherwise a
   * NullPointerException names the first missing id, or a ClassCastException arises at the return.
   */
  @NonNull
  public static TwelveFieldFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = FormIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // inputLayout8 to inputLayout11 and inputLayout6 are the same applicant and attachment ids
      // that ManyFieldFormBinding checks, in the same order.
      id = FormIds.inputLayout8;
      TextInputLayout inputApplicantAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputApplicantAddress == null) {
        break missingId;
      }

      id = FormIds.inputLayout9;
      TextInputLayout inputApplicantFatherName = ViewBindings.findChildViewById(rootView, id);
      if (inputApplicantFatherName == null) {
        break missingId;
      }

      id = FormIds.inputLayout10;
      TextInputLayout inputApplicantJob = ViewBindings.findChildViewById(rootView, id);
      if (inputApplicantJob == null) {
        break missingId;
      }

      id = FormIds.inputLayout6;
      TextInputLayout inputApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (inputApplicantName == null) {
        break missingId;
      }

      id = FormIds.inputLayout11;
      TextInputLayout inputAttachments = ViewBindings.findChildViewById(rootView, id);
      if (inputAttachments == null) {
        break missingId;
      }

      // These are the same defendant ids, inputLayout13 to inputLayout16, as in
      // ManyFieldFormBinding; unlike that binding, there is no inputLayout12 check between
      // attachments and defendant address.
      id = FormIds.inputLayout13;
      TextInputLayout inputDefendantAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputDefendantAddress == null) {
        break missingId;
      }

      id = FormIds.inputLayout14;
      TextInputLayout inputDefendantFatherName = ViewBindings.findChildViewById(rootView, id);
      if (inputDefendantFatherName == null) {
        break missingId;
      }

      id = FormIds.inputLayout15;
      TextInputLayout inputDefendantJob = ViewBindings.findChildViewById(rootView, id);
      if (inputDefendantJob == null) {
        break missingId;
      }

      id = FormIds.inputLayout16;
      TextInputLayout inputDefendantName = ViewBindings.findChildViewById(rootView, id);
      if (inputDefendantName == null) {
        break missingId;
      }

      // inputLayout2 and inputLayout3 are the email and phone ids in every form binding here; this
      // one checks the petition subject between them.
      id = FormIds.inputLayout2;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      // inputLayout25 is the one id here that none of the other form bindings uses.
      id = FormIds.inputLayout25;
      TextInputLayout inputPetitionSubject = ViewBindings.findChildViewById(rootView, id);
      if (inputPetitionSubject == null) {
        break missingId;
      }

      id = FormIds.inputLayout3;
      TextInputLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      // The container check comes last, so a layout missing only listContainer still goes through
      // thirteen successful lookups before failing.
      id = FormIds.listContainer;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      return new TwelveFieldFormBinding((ScrollView) rootView, confirmButton, inputApplicantAddress,
          inputApplicantFatherName, inputApplicantJob, inputApplicantName, inputAttachments, inputDefendantAddress, inputDefendantFatherName,
          inputDefendantJob, inputDefendantName, inputEmail, inputPetitionSubject, inputPhone, layoutForm);
    }
    // Only reached by break; id then holds the first missing id in check order, for example
    // inputLayout9 when the applicant father-name layout and the phone layout are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
