package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class LayoutIds {
    public static final int fragment_calculation_list = R.layout.fragment_calculation_list;

    public static final int fragment_mahr = R.layout.fragment_mahr;

    public static final int fragment_mahr_in_coin = R.layout.fragment_mahr_in_coin;

    public static final int fragment_mahr_in_money = R.layout.fragment_mahr_in_money;

    public static final int iconRow = R.layout.icon_row;

    public static final int item_dropdown = R.layout.item_dropdown;
}
