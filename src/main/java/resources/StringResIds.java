/*
 * Names four string resources for the messages on empty input, badly formatted input, and failed
 * or successful submission.
 */
package resources;

import com.telvefen.asadi.dadvarzyar.R;

public final class StringResIds {
    public static final int emptyInput = R.string.dialog_message_error_empty_input;

    public static final int invalidInput = R.string.dialog_message_error_invalid_input_format;

    public static final int submitError = R.string.message_error;

    public static final int submitSuccess = R.string.message_success;
}
