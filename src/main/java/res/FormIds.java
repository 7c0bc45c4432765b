/*
 * Holds fourteen navigation destination ids, first through fourteenth category, under their R.id
 * names.
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class FormIds {
    /**
     * The ordinal prefixes match the titles in Strings, first_category_title through
     * fourteenth_category_title, so the nth destination and nth title share a word.
     * NavController.navigate(id) goes straight to the destination.
     */
    public static final int first_category_destination = R.id.first_category_destination;

    public static final int second_category_destination = R.id.second_category_destination;

    public static final int third_category_destination = R.id.third_category_destination;

    public static final int fourth_category_destination = R.id.fourth_category_destination;

    public static final int fifth_category_destination = R.id.fifth_category_destination;

    public static final int sixth_category_destination = R.id.sixth_category_destination;

    public static final int seventh_category_destination = R.id.seventh_category_destination;

    public static final int eighth_category_destination = R.id.eighth_category_destination;

    public static final int ninth_category_destination = R.id.ninth_category_destination;

    public static final int tenth_category_destination = R.id.tenth_category_destination;

    public static final int eleventh_category_destination = R.id.eleventh_category_destination;

    public static final int twelfth_category_destination = R.id.twelfth_category_destination;

    public static final int thirteenth_category_destination = R.id.thirteenth_category_destination;

    public static final int fourteenth_category_destination = R.id.fourteenth_category_destination;
}
