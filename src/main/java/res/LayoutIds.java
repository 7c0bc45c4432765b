package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class LayoutIds {
    public static final int fragment_calculation_list = R.layout.fragment_calculation_list;

    public static final int iconRow = R.layout.icon_row;
}
