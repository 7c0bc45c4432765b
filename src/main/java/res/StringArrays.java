/*
 * Holds the content_company_type array resource id for reading through getResources().
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class StringArrays {
    public static final int content_company_type = R.array.content_company_type;
}
