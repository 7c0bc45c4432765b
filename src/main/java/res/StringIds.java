package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class StringIds {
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

    public static final int error_empty_input = R.string.error_empty_input;

    public static final int error_payment_year_not_after_marriage = R.string.error_payment_year_not_after_marriage;

    public static final int error_payment_year_too_close = R.string.error_payment_year_too_close;

    public static final int first_tab_title = R.string.first_tab_title;

    public static final int fragment_title_gov_5_percent = R.string.fragment_title_gov_5_percent;

    public static final int fragment_title_mahr = R.string.fragment_title_mahr;

    public static final int message_update_success = R.string.message_update_success;

    public static final int second_tab_title = R.string.second_tab_title;
}
