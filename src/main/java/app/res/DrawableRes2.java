package app.res;

import com.telvefen.asadi.dadvarzyar.R;

public final class DrawableRes2 {
    public static final int bookmarkFilled = R.drawable.ic_bookmark;

    public static final int bookmarkOutline = R.drawable.ic_bookmark_border;
}
