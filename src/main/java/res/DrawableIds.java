/*
 * Lists fifteen drawable ids, calculation_icon_1 through calculation_icon_14 and
 * gov_5_percent_icon, each named after and equal to its R.drawable entry.
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class DrawableIds {
    /**
     * These are plain int ids: a view shows one through setImageResource(id), or code loads it
     * with ContextCompat.getDrawable(context, id). The numbering runs from 1 to 14 without a gap.
     */
    public static final int calculation_icon_1 = R.drawable.calculation_icon_1;

    public static final int calculation_icon_2 = R.drawable.calculation_icon_2;

    public static final int calculation_icon_3 = R.drawable.calculation_icon_3;

    public static final int calculation_icon_4 = R.drawable.calculation_icon_4;

    public static final int calculation_icon_5 = R.drawable.calculation_icon_5;

    public static final int calculation_icon_6 = R.drawable.calculation_icon_6;

    public static final int calculation_icon_7 = R.drawable.calculation_icon_7;

    public static final int calculation_icon_8 = R.drawable.calculation_icon_8;

    public static final int calculation_icon_9 = R.drawable.calculation_icon_9;

    public static final int calculation_icon_10 = R.drawable.calculation_icon_10;

    public static final int calculation_icon_11 = R.drawable.calculation_icon_11;

    public static final int calculation_icon_12 = R.drawable.calculation_icon_12;

    public static final int calculation_icon_13 = R.drawable.calculation_icon_13;

    public static final int calculation_icon_14 = R.drawable.calculation_icon_14;

    public static final int gov_5_percent_icon = R.drawable.gov_5_percent_icon;
}
