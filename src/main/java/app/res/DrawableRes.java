/*
 * Drawable ids taken from R.drawable under static names. SearchResultViewHolder uses the
 * bookmarkFilled and bookmarkOutline pair.
 */
package app.res;

import com.telvefen.asadi.dadvarzyar.R;

public final class DrawableRes {
    public static final int bookmarked = R.drawable.ic_bookmark;

    public static final int notBookmarked = R.drawable.ic_bookmark_border;

    public static final int bookmarkFilled = R.drawable.bookmark_filled;

    public static final int bookmarkOutline = R.drawable.bookmark_outline;
}
