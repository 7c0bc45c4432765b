/*
 * Nineteen layout ids, each equal to the R.layout entry it names; inflating one takes
 * LayoutInflater.inflate(id, parent, attach).
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class LayoutIds {
    /**
     * dropdown_item and item_dropdown are two different layouts, and item_dropdown here is the
     * same id that Layouts.item_dropdown holds.
     */
    public static final int dropdown_item = R.layout.dropdown_item;

    public static final int fragment_assessment_wage = R.layout.fragment_assessment_wage;

    public static final int fragment_blood_money = R.layout.fragment_blood_money;

    public static final int fragment_blood_money_percent = R.layout.fragment_blood_money_percent;

    public static final int fragment_calculation_list = R.layout.fragment_calculation_list;

    public static final int fragment_estate_transfer = R.layout.fragment_estate_transfer;

    public static final int fragment_gov_5_percent = R.layout.fragment_gov_5_percent;

    public static final int fragment_heritage = R.layout.fragment_heritage;

    public static final int fragment_insurance = R.layout.fragment_insurance;

    public static final int fragment_judgment_wage = R.layout.fragment_judgment_wage;

    public static final int fragment_judicial_e_services = R.layout.fragment_judicial_e_services;

    /**
     * bookmarked_judgments and the two judgment_ layouts lack the fragment_ prefix the screen
     * layouts above carry, so search res by the exact name.
     */
    public static final int bookmarked_judgments = R.layout.bookmarked_judgments;

    public static final int fragment_mahr = R.layout.fragment_mahr;

    public static final int fragment_mahr_in_coin = R.layout.fragment_mahr_in_coin;

    public static final int fragment_mahr_in_money = R.layout.fragment_mahr_in_money;

    /**
     * The field name differs from the resource, whose layout file is icon_row.
     */
    public static final int iconRow = R.layout.icon_row;

    public static final int item_dropdown = R.layout.item_dropdown;

    public static final int judgment_categories = R.layout.judgment_categories;

    public static final int judgment_detail = R.layout.judgment_detail;
}
