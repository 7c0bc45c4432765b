/*
 * Holds the question_answer and question_list layout ids under the same names.
 */
package m5;

import com.telvefen.asadi.dadvarzyar.R;

public final class LayoutResources {
    public static final int question_answer = R.layout.question_answer;

    public static final int question_list = R.layout.question_list;
}
