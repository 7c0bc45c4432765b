package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class LayoutIds {
    public static final int bookmarked_judgments = R.layout.bookmarked_judgments;

    public static final int fragment_calculation_list = R.layout.fragment_calculation_list;

    public static final int iconRow = R.layout.icon_row;

    public static final int judgment_categories = R.layout.judgment_categories;

    public static final int judgment_detail = R.layout.judgment_detail;
}
