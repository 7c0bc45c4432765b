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
    public final TextInputLayout inputLayoutC;

    @NonNull
    public final TextInputLayout inputLayoutD;

    @NonNull
    public final TextInputLayout inputLayoutE;

    @NonNull
    public final TextInputLayout inputLayoutF;

    @NonNull
    public final TextInputLayout inputLayoutG;

    @NonNull
    public final TextInputLayout inputLayoutH;

    @NonNull
    public final TextInputLayout inputLayoutI;

    @NonNull
    public final TextInputLayout inputLayoutJ;

    @NonNull
    public final TextInputLayout inputLayoutK;

    @NonNull
    public final TextInputLayout inputLayoutL;

    @NonNull
    public final TextInputLayout inputLayoutM;

    @NonNull
    public final TextInputLayout inputLayoutN;

    @NonNull
    public final LinearLayout contentContainer;

    private ProfileFormBinding2(
            @NonNull ScrollView rootView,
            @NonNull Button submitButton,
            @NonNull TextInputLayout inputLayoutC,
            @NonNull TextInputLayout inputLayoutD,
            @NonNull TextInputLayout inputLayoutE,
            @NonNull TextInputLayout inputLayoutF,
            @NonNull TextInputLayout inputLayoutG,
            @NonNull TextInputLayout inputLayoutH,
            @NonNull TextInputLayout inputLayoutI,
            @NonNull TextInputLayout inputLayoutJ,
            @NonNull TextInputLayout inputLayoutK,
            @NonNull TextInputLayout inputLayoutL,
            @NonNull TextInputLayout inputLayoutM,
            @NonNull TextInputLayout inputLayoutN,
            @NonNull LinearLayout contentContainer
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputLayoutC = inputLayoutC;
        this.inputLayoutD = inputLayoutD;
        this.inputLayoutE = inputLayoutE;
        this.inputLayoutF = inputLayoutF;
        this.inputLayoutG = inputLayoutG;
        this.inputLayoutH = inputLayoutH;
        this.inputLayoutI = inputLayoutI;
        this.inputLayoutJ = inputLayoutJ;
        this.inputLayoutK = inputLayoutK;
        this.inputLayoutL = inputLayoutL;
        this.inputLayoutM = inputLayoutM;
        this.inputLayoutN = inputLayoutN;
        this.contentContainer = contentContainer;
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
            TextInputLayout inputLayoutC = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutC != null) {

                id = FormIds.INPUT_LAYOUT_D;
                TextInputLayout inputLayoutD = ViewBindings.findChildViewById(rootView, id);
                if (inputLayoutD != null) {

                    id = FormIds.INPUT_LAYOUT_E;
                    TextInputLayout inputLayoutE = ViewBindings.findChildViewById(rootView, id);
                    if (inputLayoutE != null) {

                        id = FormIds.INPUT_LAYOUT_F;
                        TextInputLayout inputLayoutF = ViewBindings.findChildViewById(rootView, id);
                        if (inputLayoutF != null) {

                            id = FormIds.INPUT_LAYOUT_G;
                            TextInputLayout inputLayoutG = ViewBindings.findChildViewById(rootView, id);
                            if (inputLayoutG != null) {

                                id = FormIds.INPUT_LAYOUT_H;
                                TextInputLayout inputLayoutH = ViewBindings.findChildViewById(rootView, id);
                                if (inputLayoutH != null) {

                                    id = FormIds.INPUT_LAYOUT_I;
                                    TextInputLayout inputLayoutI = ViewBindings.findChildViewById(rootView, id);
                                    if (inputLayoutI != null) {

                                        id = FormIds.INPUT_LAYOUT_J;
                                        TextInputLayout inputLayoutJ = ViewBindings.findChildViewById(rootView, id);
                                        if (inputLayoutJ != null) {

                                            id = FormIds.INPUT_LAYOUT_K;
                                            TextInputLayout inputLayoutK = ViewBindings.findChildViewById(rootView, id);
                                            if (inputLayoutK != null) {

                                                id = FormIds.INPUT_LAYOUT_L;
                                                TextInputLayout inputLayoutL = ViewBindings.findChildViewById(rootView, id);
                                                if (inputLayoutL != null) {

                                                    id = FormIds.INPUT_LAYOUT_M;
                                                    TextInputLayout inputLayoutM = ViewBindings.findChildViewById(rootView, id);
                                                    if (inputLayoutM != null) {

                                                        id = FormIds.INPUT_LAYOUT_N;
                                                        TextInputLayout inputLayoutN = ViewBindings.findChildViewById(rootView, id);
                                                        if (inputLayoutN != null) {

                                                            id = FormIds.CONTENT_CONTAINER;
                                                            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
                                                            if (contentContainer != null) {

                                                                return new ProfileFormBinding2(
                                                                        (ScrollView) rootView,
                                                                        submitButton,
                                                                        inputLayoutC,
                                                                        inputLayoutD,
                                                                        inputLayoutE,
                                                                        inputLayoutF,
                                                                        inputLayoutG,
                                                                        inputLayoutH,
                                                                        inputLayoutI,
                                                                        inputLayoutJ,
                                                                        inputLayoutK,
                                                                        inputLayoutL,
                                                                        inputLayoutM,
                                                                        inputLayoutN,
                                                                        contentContainer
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
