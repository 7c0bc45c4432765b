package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class LayoutIds {
    public static final int dropdown_item = R.layout.dropdown_item;

    public static final int fragment_assessment_wage = R.layout.fragment_assessment_wage;

    public static final int fragment_calculation_list = R.layout.fragment_calculation_list;

    public static final int fragment_estate_transfer = R.layout.fragment_estate_transfer;

    public static final int fragment_gov_5_percent = R.layout.fragment_gov_5_percent;

    public static final int fragment_judgment_wage = R.layout.fragment_judgment_wage;

    public static final int fragment_judicial_e_services = R.layout.fragment_judicial_e_services;

    public static final int iconRow = R.layout.icon_row;

    public static final int item_dropdown = R.layout.item_dropdown;
}
