package app.res;

import com.telvefen.asadi.dadvarzyar.R;

public final class DrawableRes2 {
    public static final int bookmarkFilled = R.drawable.bookmark_filled;

    public static final int bookmarkOutline = R.drawable.bookmark_outline;
}
