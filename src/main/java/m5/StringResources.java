/*
 * Re-exports six string resource ids under their R.string names. Each field is only an id;
 * question_ask_url, for example, gives its text only through getString(id).
 */
package m5;

import com.telvefen.asadi.dadvarzyar.R;

public final class StringResources {
    public static final int question_Error_message = R.string.question_Error_message;

    public static final int question_ask_message = R.string.question_ask_message;

    public static final int question_ask_positive_btn = R.string.question_ask_positive_btn;

    public static final int question_ask_url = R.string.question_ask_url;

    public static final int question_tab_title = R.string.question_tab_title;

    public static final int snackbar_retry = R.string.snackbar_retry;
}
