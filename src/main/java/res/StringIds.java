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

    public static final int fragment_title_gov_5_percent = R.string.fragment_title_gov_5_percent;
}
