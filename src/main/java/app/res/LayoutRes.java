/*
 * Gives the chip, text and toggle card item layouts plain names for use in list code.
 */
package app.res;

import com.telvefen.asadi.dadvarzyar.R;

public final class LayoutRes {
    public static final int chipItem = R.layout.chip_item;

    public static final int extendedToggleCard = R.layout.extended_toggle_card;

    public static final int textItem = R.layout.text_item;

    public static final int toggleCard = R.layout.toggle_card;
}
