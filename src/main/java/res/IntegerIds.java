/*
 * Eight integer resource ids for blood-money months, a default minimum cost, and resource-fee
 * limits and rates.
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class IntegerIds {
    /**
     * Each field is the resource id, not the number. The configured value comes from
     * getResources().getInteger(id), so the field itself is meaningless in arithmetic.
     */
    public static final int blood_money_forbidden_month = R.integer.blood_money_forbidden_month;

    public static final int blood_money_normal_month = R.integer.blood_money_normal_month;

    public static final int default_minimum_cost = R.integer.default_minimum_cost;

    public static final int resource_fee_maximum = R.integer.resource_fee_maximum;

    public static final int resource_fee_maximum_with_elevator = R.integer.resource_fee_maximum_with_elevator;

    public static final int resource_fee_minimum = R.integer.resource_fee_minimum;

    public static final int resource_fee_rate = R.integer.resource_fee_rate;

    public static final int resource_fee_rate_with_elevator = R.integer.resource_fee_rate_with_elevator;
}
