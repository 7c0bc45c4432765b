/*
 * Eighteen string resource ids: fourteen category titles, first through fourteenth, and four
 * message strings.
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class Strings {
    /**
     * The field name drops the dialog_ prefix; the resource is
     * dialog_message_error_invalid_input_format, and the same holds for message_error_empty_input
     * below.
     */
    public static final int error_invalid_input_format = R.string.dialog_message_error_invalid_input_format;

    /**
     * Each ordinal title pairs by name with the same ordinal in FormIds, for example
     * third_category_title and third_category_destination.
     */
    public static final int first_category_title = R.string.first_category_title;

    public static final int second_category_title = R.string.second_category_title;

    public static final int third_category_title = R.string.third_category_title;

    public static final int fourth_category_title = R.string.fourth_category_title;

    public static final int fifth_category_title = R.string.fifth_category_title;

    public static final int sixth_category_title = R.string.sixth_category_title;

    public static final int seventh_category_title = R.string.seventh_category_title;

    public static final int eighth_category_title = R.string.eighth_category_title;

    public static final int ninth_category_title = R.string.ninth_category_title;

    public static final int tenth_category_title = R.string.tenth_category_title;

    public static final int eleventh_category_title = R.string.eleventh_category_title;

    public static final int twelfth_category_title = R.string.twelfth_category_title;

    public static final int thirteenth_category_title = R.string.thirteenth_category_title;

    public static final int fourteenth_category_title = R.string.fourteenth_category_title;

    public static final int message_error_empty_input = R.string.dialog_message_error_empty_input;

    /**
     * The names differ from the resources: message_send_failed holds R.string.message_error and
     * message_send_success holds R.string.message_success, so search res for those names.
     */
    public static final int message_send_failed = R.string.message_error;

    public static final int message_send_success = R.string.message_success;
}
