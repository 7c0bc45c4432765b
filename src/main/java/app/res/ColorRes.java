/*
 * Names the theme attributes for odd rows, even rows and the highlight. These are attribute ids,
 * to be resolved against a theme, not colours.
 */
package app.res;

import com.telvefen.asadi.dadvarzyar.R;

public final class ColorRes {
    public static final int evenBackground = R.attr.evenBackgroundColor;

    public static final int evenForeground = R.attr.evenForegroundColor;

    public static final int highlight = R.attr.colorSecondary;

    public static final int oddBackground = R.attr.oddBackgroundColor;

    public static final int oddForeground = R.attr.oddForegroundColor;
}
