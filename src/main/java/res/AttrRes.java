/*
 * Four theme attribute ids for even and odd colors. The actual colors come from the current theme,
 * for example through resolveAttribute.
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class AttrRes {
    public static final int evenBackgroundColor = R.attr.evenBackgroundColor;

    public static final int evenForegroundColor = R.attr.evenForegroundColor;

    public static final int oddBackgroundColor = R.attr.oddBackgroundColor;

    public static final int oddForegroundColor = R.attr.oddForegroundColor;
}
