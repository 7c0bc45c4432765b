package app.form.constants;

import com.telvefen.asadi.dadvarzyar.R;

public final class FormIds {
    public static final int CONTENT_CONTAINER = R.id.layout_form;

    public static final int INPUT_LAYOUT_C = R.id.input_applicant_address;

    public static final int INPUT_LAYOUT_D = R.id.input_applicant_father_name;

    public static final int INPUT_LAYOUT_E = R.id.input_applicant_job;

    public static final int INPUT_LAYOUT_F = R.id.input_applicant_name;

    public static final int INPUT_LAYOUT_G = R.id.input_attachments;

    public static final int INPUT_LAYOUT_H = R.id.input_defendant_address;

    public static final int INPUT_LAYOUT_I = R.id.input_defendant_father_name;

    public static final int INPUT_LAYOUT_J = R.id.input_defendant_job;

    public static final int INPUT_LAYOUT_K = R.id.input_defendant_name;

    public static final int INPUT_LAYOUT_L = R.id.input_email;

    public static final int INPUT_LAYOUT_M = R.id.input_petition_subject;

    public static final int INPUT_LAYOUT_N = R.id.input_phone;

    public static final int SUBMIT_BUTTON = R.id.button_submit;
}
