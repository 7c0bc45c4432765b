/*
 * Gives Java and Kotlin code one class through which to name the app's string resources. Each
 * field holds the integer identifier that the generated R.string class assigns to the resource of
 * the same name, not the text itself. A caller turns an identifier into text with
 * Context.getString, or passes it to a view or dialog that takes a resource id. Every field reads
 * an R.string member, so a string resource of that name must exist or the class does not compile.
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

/**
 * Every member is static, so the class is used without an instance.
 */
public final class StringIds {
    /**
     * The fourteen numbered calculation titles, in number order; MainActivityTest expects the home
     * list to open with the text of calculation_title_1.
     */
    public static final int calculation_title_1 = R.string.calculation_title_1;

    public static final int calculation_title_2 = R.string.calculation_title_2;

    public static final int calculation_title_3 = R.string.calculation_title_3;

    public static final int calculation_title_4 = R.string.calculation_title_4;

    public static final int calculation_title_5 = R.string.calculation_title_5;

    public static final int calculation_title_6 = R.string.calculation_title_6;

    public static final int calculation_title_7 = R.string.calculation_title_7;

    public static final int calculation_title_8 = R.string.calculation_title_8;

    public static final int calculation_title_9 = R.string.calculation_title_9;

    public static final int calculation_title_10 = R.string.calculation_title_10;

    public static final int calculation_title_11 = R.string.calculation_title_11;

    public static final int calculation_title_12 = R.string.calculation_title_12;

    public static final int calculation_title_13 = R.string.calculation_title_13;

    public static final int calculation_title_14 = R.string.calculation_title_14;

    public static final int currency_unit = R.string.currency_unit;

    /**
     * The three empty-input messages (dialog_, error_ and, further down, message_) are separate
     * resources, so rewording one leaves the other two as they are.
     */
    public static final int dialog_message_error_empty_input = R.string.dialog_message_error_empty_input;

    public static final int dialog_positive_button = R.string.dialog_positive_button;

    public static final int error_empty_input = R.string.error_empty_input;

    public static final int error_percent_over_hundred = R.string.error_percent_over_hundred;

    public static final int error_zero_denominator = R.string.error_zero_denominator;

    /**
     * fragment_title_gov_5_percent is also the title MainActivityTest expects as the last row of
     * the home list.
     */
    public static final int fragment_title_gov_5_percent = R.string.fragment_title_gov_5_percent;

    public static final int fragment_title_heritage = R.string.fragment_title_heritage;

    public static final int fragment_title_judgment_wage = R.string.fragment_title_judgment_wage;

    /**
     * Six labels, one per relative named in the field, all under the heritage_share_ prefix.
     */
    public static final int heritage_share_daughter = R.string.heritage_share_daughter;

    public static final int heritage_share_father = R.string.heritage_share_father;

    public static final int heritage_share_husband = R.string.heritage_share_husband;

    public static final int heritage_share_mother = R.string.heritage_share_mother;

    public static final int heritage_share_son = R.string.heritage_share_son;

    public static final int heritage_share_wife = R.string.heritage_share_wife;

    /**
     * The hints are separate resources even where their names are close, as with hint_count and
     * hint_count_alternate, so each field's hint can be changed on its own.
     */
    public static final int hint_amount = R.string.hint_amount;

    public static final int hint_count = R.string.hint_count;

    public static final int hint_count_alternate = R.string.hint_count_alternate;

    public static final int hint_doubled_fee_amount = R.string.hint_doubled_fee_amount;

    public static final int hint_high_count = R.string.hint_high_count;

    public static final int hint_moderate_fee_amount = R.string.hint_moderate_fee_amount;

    public static final int hint_quantity = R.string.hint_quantity;

    public static final int hint_resource_amount = R.string.hint_resource_amount;

    public static final int hint_small_fee_amount = R.string.hint_small_fee_amount;

    /**
     * Tab titles come in first and second pairs for each screen: insurance, blood money, estate
     * transfer, and the general first_tab_title and second_tab_title further down.
     */
    public static final int insurance_tab_first = R.string.insurance_tab_first;

    public static final int insurance_tab_second = R.string.insurance_tab_second;

    public static final int message_electronic_services_cost = R.string.message_electronic_services_cost;

    public static final int message_error_empty_input = R.string.message_error_empty_input;

    public static final int message_service_type_not_selected = R.string.message_service_type_not_selected;

    public static final int minimum_cost_note = R.string.minimum_cost_note;

    public static final int tab_blood_money_first = R.string.tab_blood_money_first;

    public static final int tab_blood_money_second = R.string.tab_blood_money_second;

    public static final int tab_estate_transfer_first = R.string.tab_estate_transfer_first;

    public static final int tab_estate_transfer_second = R.string.tab_estate_transfer_second;

    /**
     * The _format suffix marks strings meant for getString(id, args); the arguments passed must
     * match the placeholders their resources declare.
     */
    public static final int value_maximum_format = R.string.value_maximum_format;

    public static final int value_minimum_format = R.string.value_minimum_format;

    /**
     * warning_title and warning_message form one title-and-body pair.
     */
    public static final int warning_message = R.string.warning_message;

    public static final int warning_title = R.string.warning_title;

    /**
     * From here on, the fields no longer follow the alphabetical order kept above, so a field's
     * place in the file does not follow from its name.
     */
    public static final int error_payment_year_not_after_marriage = R.string.error_payment_year_not_after_marriage;

    public static final int error_payment_year_too_close = R.string.error_payment_year_too_close;

    public static final int error_index_not_available = R.string.error_index_not_available;

    public static final int first_tab_title = R.string.first_tab_title;

    public static final int fragment_title_mahr = R.string.fragment_title_mahr;

    public static final int message_update_success = R.string.message_update_success;

    public static final int second_tab_title = R.string.second_tab_title;
}
