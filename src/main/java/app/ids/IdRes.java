/*
 * Android view ids copied from R.id into static final ints, so other code can name them through
 * app.ids.IdRes. Each constant holds the same value as its R.id field. The chip id is kept
 * separately in app.res.IdRes.
 */
package app.ids;

import com.telvefen.asadi.dadvarzyar.R;

public final class IdRes {
    public static final int actionButton = R.id.actionButton;

    public static final int firstList = R.id.firstList;

    public static final int headerView = R.id.headerView;

    public static final int iconView = R.id.iconView;

    public static final int imageView = R.id.imageView;

    public static final int labelView = R.id.labelView;

    public static final int primaryList = R.id.primaryList;

    public static final int progressIndicator = R.id.progressIndicator;

    public static final int searchBox = R.id.searchBox;

    public static final int secondList = R.id.secondList;

    public static final int secondaryList = R.id.secondaryList;

    public static final int subtitleView = R.id.subtitleView;

    public static final int thumbnailView = R.id.thumbnailView;

    public static final int titleView = R.id.titleView;

    public static final int toggleButton = R.id.toggleButton;
}
