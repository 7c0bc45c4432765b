/*
 * Collects sixteen array resource ids under their R.array names: assessment_categories, the
 * numbered category type lists and judicial_e_service_types.
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class ArrayIds {
    /**
     * These fields are ids, not arrays. The items come from getResources().getStringArray(id), or
     * from obtainTypedArray for arrays of other resources.
     */
    public static final int assessment_categories = R.array.assessment_categories;

    /**
     * Fields follow name order, so category_10_types comes before category_1_types; the order has
     * no effect on lookups.
     */
    public static final int category_10_types = R.array.category_10_types;

    public static final int category_11_types = R.array.category_11_types;

    public static final int category_12_types = R.array.category_12_types;

    public static final int category_13_types = R.array.category_13_types;

    public static final int category_15_types = R.array.category_15_types;

    public static final int category_1_types = R.array.category_1_types;

    public static final int category_2_types = R.array.category_2_types;

    public static final int category_3_types = R.array.category_3_types;

    public static final int category_4_types = R.array.category_4_types;

    public static final int category_5_types = R.array.category_5_types;

    public static final int category_6_types = R.array.category_6_types;

    public static final int category_7_types = R.array.category_7_types;

    public static final int category_8_types = R.array.category_8_types;

    public static final int category_9_types = R.array.category_9_types;

    public static final int judicial_e_service_types = R.array.judicial_e_service_types;
}
