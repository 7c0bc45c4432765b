/*
 * Exposes two judgment layout resource ids as plain int constants.
 */
package d6;

import com.telvefen.asadi.dadvarzyar.R;

public final class LayoutIds {
    public static final int judgmentList = R.layout.judgment_list;

    public static final int judgmentPremium = R.layout.judgment_premium;
}
