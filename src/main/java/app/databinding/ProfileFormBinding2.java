package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.form.constants.FormIds;

public final class ProfileFormBinding2 implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button submitButton;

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

    private ProfileFormBinding2(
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

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFormBinding2 bind(@NonNull View rootView) {
        int id = FormIds.SUBMIT_BUTTON;
        Button submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {

            id = FormIds.INPUT_LAYOUT_C;
            TextInputLayout inputApplicantAddress = ViewBindings.findChildViewById(rootView, id);
            if (inputApplicantAddress != null) {

                id = FormIds.INPUT_LAYOUT_D;
                TextInputLayout inputApplicantFatherName = ViewBindings.findChildViewById(rootView, id);
                if (inputApplicantFatherName != null) {

                    id = FormIds.INPUT_LAYOUT_E;
                    TextInputLayout inputApplicantJob = ViewBindings.findChildViewById(rootView, id);
                    if (inputApplicantJob != null) {

                        id = FormIds.INPUT_LAYOUT_F;
                        TextInputLayout inputApplicantName = ViewBindings.findChildViewById(rootView, id);
                        if (inputApplicantName != null) {

                            id = FormIds.INPUT_LAYOUT_G;
                            TextInputLayout inputAttachments = ViewBindings.findChildViewById(rootView, id);
                            if (inputAttachments != null) {

                                id = FormIds.INPUT_LAYOUT_H;
                                TextInputLayout inputDefendantAddress = ViewBindings.findChildViewById(rootView, id);
                                if (inputDefendantAddress != null) {

                                    id = FormIds.INPUT_LAYOUT_I;
                                    TextInputLayout inputDefendantFatherName = ViewBindings.findChildViewById(rootView, id);
                                    if (inputDefendantFatherName != null) {

                                        id = FormIds.INPUT_LAYOUT_J;
                                        TextInputLayout inputDefendantJob = ViewBindings.findChildViewById(rootView, id);
                                        if (inputDefendantJob != null) {

                                            id = FormIds.INPUT_LAYOUT_K;
                                            TextInputLayout inputDefendantName = ViewBindings.findChildViewById(rootView, id);
                                            if (inputDefendantName != null) {

                                                id = FormIds.INPUT_LAYOUT_L;
                                                TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
                                                if (inputEmail != null) {

                                                    id = FormIds.INPUT_LAYOUT_M;
                                                    TextInputLayout inputPetitionSubject = ViewBindings.findChildViewById(rootView, id);
                                                    if (inputPetitionSubject != null) {

                                                        id = FormIds.INPUT_LAYOUT_N;
                                                        TextInputLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
                                                        if (inputPhone != null) {

                                                            id = FormIds.CONTENT_CONTAINER;
                                                            LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutForm != null) {

                                                                return new ProfileFormBinding2(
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

        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}
