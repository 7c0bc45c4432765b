package forms;

import com.telvefen.asadi.dadvarzyar.R;

public final class FormIds {
    public static final int actionButton = R.id.button_submit;

    public static final int addressFirstLayout = R.id.input_company_theme;

    public static final int addressSecondLayout = R.id.input_company_type;

    public static final int dropdownField = R.id.dropdown_field;

    public static final int firstLayout = R.id.input_applicant_name;

    public static final int footerLayout = R.id.layout_form;

    public static final int lowerLayout = R.id.input_phone;

    public static final int lowestLayout = R.id.input_request_description;

    public static final int middleLayout = R.id.input_email;

    public static final int profileFirstLayout = R.id.input_company_code;

    public static final int profileSecondLayout = R.id.input_company_name;
}
