package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class DrawableRes2 {
    public static final int bookmark_filled = R.drawable.ic_bookmark;

    public static final int bookmark_outline = R.drawable.ic_bookmark_border;
}
