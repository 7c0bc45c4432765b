package app.ids;

import com.telvefen.asadi.dadvarzyar.R;

public final class IdRes2 {
    public static final int actionButton = R.id.actionButton;

    public static final int imageView = R.id.imageView;

    public static final int labelView = R.id.labelView;

    public static final int subtitleView = R.id.subtitleView;
}
