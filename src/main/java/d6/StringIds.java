/*
 * Holds two string resource ids, judgment_share and url_google_app, as constants.
 */
package d6;

import com.telvefen.asadi.dadvarzyar.R;

public final class StringIds {
    public static final int share = R.string.judgment_share;

    public static final int urlGoogleApp = R.string.url_google_app;
}
