/*
 * Gives a form's views positional names: each constant holds the R.id of a named field, e.g.
 * inputLayout1 is input_brand_name and inputLayout25 is input_petition_subject, so the number says
 * nothing of the field. The 25 input layouts map to 25 different ids, none repeated.
 */
package resources;

import com.telvefen.asadi.dadvarzyar.R;

public final class FormIds {
    /**
     * confirmButton holds the id of button_submit.
     */
    public static final int confirmButton = R.id.button_submit;

    public static final int dropdownField = R.id.dropdown_field;

    /**
     * firstCheckBox is chk_english_brand and secondCheckBox is chk_use_stock; the first and second
     * order comes from nothing in the ids.
     */
    public static final int firstCheckBox = R.id.chk_english_brand;

    public static final int inputLayout1 = R.id.input_brand_name;

    public static final int inputLayout2 = R.id.input_email;

    public static final int inputLayout3 = R.id.input_phone;

    public static final int inputLayout4 = R.id.input_company_theme;

    public static final int inputLayout5 = R.id.input_company_type;

    public static final int inputLayout6 = R.id.input_applicant_name;

    public static final int inputLayout7 = R.id.input_request_description;

    public static final int inputLayout8 = R.id.input_applicant_address;

    public static final int inputLayout9 = R.id.input_applicant_father_name;

    public static final int inputLayout10 = R.id.input_applicant_job;

    public static final int inputLayout11 = R.id.input_attachments;

    public static final int inputLayout12 = R.id.input_court_branch;

    public static final int inputLayout13 = R.id.input_defendant_address;

    public static final int inputLayout14 = R.id.input_defendant_father_name;

    public static final int inputLayout15 = R.id.input_defendant_job;

    public static final int inputLayout16 = R.id.input_defendant_name;

    public static final int inputLayout17 = R.id.input_doc_number;

    public static final int inputLayout18 = R.id.input_subject;

    public static final int inputLayout19 = R.id.input_activity_type;

    public static final int inputLayout20 = R.id.input_address;

    public static final int inputLayout21 = R.id.input_contract_subject;

    public static final int inputLayout22 = R.id.input_contract_type;

    public static final int inputLayout23 = R.id.input_contract_value;

    public static final int inputLayout24 = R.id.input_name;

    public static final int inputLayout25 = R.id.input_petition_subject;

    /**
     * listContainer is the layout_form view, and recyclerView is the same R.id.recyclerView value
     * res.ViewIds holds.
     */
    public static final int listContainer = R.id.layout_form;

    public static final int recyclerView = R.id.recyclerView;

    public static final int secondCheckBox = R.id.chk_use_stock;
}
