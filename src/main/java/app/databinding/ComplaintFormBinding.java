/*
 * Binds an already inflated complaint form view tree to typed references so callers can reach the
 * submit button, the twelve text input fields and the form container without repeated ID lookups.
 * The static bind method searches the given root for each required child by resource ID, in a
 * fixed order, and builds the binding only when all fourteen are found. If any lookup fails, it
 * throws a NullPointerException naming the first missing ID. The resulting object holds only final
 * references, so it is fixed once built and getRoot returns the same view passed to bind.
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

import com.telvefen.asadi.dadvarzyar.R;

public final class ComplaintFormBinding implements ViewBinding {
    /**
     * Holds the root passed to bind after it is cast to ScrollView, and getRoot returns it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Found under R.id.button_submit, the first ID bind checks, so a layout missing it fails
     * before any other lookup.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Each text input field below is a TextInputLayout wrapper found by its own ID, so callers
     * reach the typed text through it.
     */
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

    /**
     * Found under R.id.layout_form, the last ID bind checks, so a missing container is reported
     * only if every other view is present.
     */
    @NonNull
    public final LinearLayout layoutForm;

    /**
     * Private, so bind is the only way to create a binding; it stores every reference as given and
     * does no checks, relying on bind to pass non-null views.
     */
    private ComplaintFormBinding(
            @NonNull ScrollView rootView,
            @NonNull Button submitButton,
            @NonNull TextInputLayout inputApplicantAddress,
            @NonNull TextInputLayout inputApplicantFatherName,
            @NonNull TextInputLayout inputApplicantJob,
            @NonNull TextInputLayout inputApplicantName,
            @NonNull TextInputLayout inputAttachments,
            @NonNull TextInputLayout inputDefendantAddress,
            @NonNull TextInputLayout inputDefendantFatherName,
            @NonNull TextInputLayout inputDefendantJob,
            @NonNull TextInputLayout inputDefendantName,
            @NonNull TextInputLayout inputEmail,
            @NonNull TextInputLayout inputPetitionSubject,
            @NonNull TextInputLayout inputPhone,
            @NonNull LinearLayout layoutForm
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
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

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without
     * a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Expects rootView to be the root of the matching complaint form layout. Each lookup goes
     * through ViewBindings.findChildViewById, which returns null when no view with that ID is
     * found. Each check is nested in the one before it, so the first null result skips every later
     * lookup and drops straight to the error path.
     */
    @NonNull
    public static ComplaintFormBinding bind(@NonNull View rootView) {
        // The single id variable is reassigned before each lookup, so when a lookup fails it still
        // holds the ID that failed; for example, a missing R.id.input_email leaves id equal to
        // that value when control reaches the throw.
        int id = R.id.button_submit;
        Button submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {

            // Applicant fields are looked up in the same order as the constructor parameters,
            // which keeps the arguments at the return aligned by position.
            id = R.id.input_applicant_address;
            TextInputLayout inputApplicantAddress = ViewBindings.findChildViewById(rootView, id);
            if (inputApplicantAddress != null) {

                id = R.id.input_applicant_father_name;
                TextInputLayout inputApplicantFatherName = ViewBindings.findChildViewById(rootView, id);
                if (inputApplicantFatherName != null) {

                    id = R.id.input_applicant_job;
                    TextInputLayout inputApplicantJob = ViewBindings.findChildViewById(rootView, id);
                    if (inputApplicantJob != null) {

                        id = R.id.input_applicant_name;
                        TextInputLayout inputApplicantName = ViewBindings.findChildViewById(rootView, id);
                        if (inputApplicantName != null) {

                            id = R.id.input_attachments;
                            TextInputLayout inputAttachments = ViewBindings.findChildViewById(rootView, id);
                            if (inputAttachments != null) {

                                // Defendant fields mirror the four applicant fields, and each has
                                // its own ID and its own null check.
                                id = R.id.input_defendant_address;
                                TextInputLayout inputDefendantAddress = ViewBindings.findChildViewById(rootView, id);
                                if (inputDefendantAddress != null) {

                                    id = R.id.input_defendant_father_name;
                                    TextInputLayout inputDefendantFatherName = ViewBindings.findChildViewById(rootView, id);
                                    if (inputDefendantFatherName != null) {

                                        id = R.id.input_defendant_job;
                                        TextInputLayout inputDefendantJob = ViewBindings.findChildViewById(rootView, id);
                                        if (inputDefendantJob != null) {

                                            id = R.id.input_defendant_name;
                                            TextInputLayout inputDefendantName = ViewBindings.findChildViewById(rootView, id);
                                            if (inputDefendantName != null) {

                                                id = R.id.input_email;
                                                TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
                                                if (inputEmail != null) {

                                                    id = R.id.input_petition_subject;
                                                    TextInputLayout inputPetitionSubject = ViewBindings.findChildViewById(rootView, id);
                                                    if (inputPetitionSubject != null) {

                                                        id = R.id.input_phone;
                                                        TextInputLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
                                                        if (inputPhone != null) {

                                                            id = R.id.layout_form;
                                                            LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutForm != null) {

                                                                // Reached only when all fourteen lookups succeed;
                                                                // the cast throws ClassCastException if the root is
                                                                // not a ScrollView, so a layout with a different
                                                                // root type fails here and not at the missing-view
                                                                // throw.
                                                                return new ComplaintFormBinding(
                                                                        (ScrollView) rootView,
                                                                        submitButton,
                                                                        inputApplicantAddress,
                                                                        inputApplicantFatherName,
                                                                        inputApplicantJob,
                                                                        inputApplicantName,
                                                                        inputAttachments,
                                                                        inputDefendantAddress,
                                                                        inputDefendantFatherName,
                                                                        inputDefendantJob,
                                                                        inputDefendantName,
                                                                        inputEmail,
                                                                        inputPetitionSubject,
                                                                        inputPhone,
                                                                        layoutForm
                                                                );
                                                            }

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // Reached only after some lookup returned null; getResourceName turns the last assigned id
        // into its full package:type/entry name, so the message shows which layout entry is
        // missing and not a bare integer.
        String resName = rootView.getResources().getResourceName(id);
        // Callers get an unchecked exception instead of a binding with null fields, so code that
        // holds a ComplaintFormBinding can use every field without null checks.
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}
