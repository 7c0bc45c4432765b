/*
 * Holds the premium_type_dialog layout id as the constant PREMIUM_TYPE_DIALOG.
 */
package payment;

import com.telvefen.asadi.dadvarzyar.R;

public final class PremiumLayouts {
    public static final int PREMIUM_TYPE_DIALOG = R.layout.premium_type_dialog;
}
