/*
 * Names three array resources, criminal, non-financial and other dispute types, as constants.
 */
package resources;

import com.telvefen.asadi.dadvarzyar.R;

public final class ArrayIds {
    public static final int CRIMINAL = R.array.dispute_types_criminal;

    public static final int NON_FINANCIAL = R.array.dispute_types_non_financial;

    public static final int OTHER = R.array.dispute_types_other;
}
