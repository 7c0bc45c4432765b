package level

import android.content.res.Resources
import com.telvefen.asadi.dadvarzyar.R

/** The wage level the labour calculators start from: this year's minimum monthly wage, in toman. */
object LevelCalculator {
    /**
     * Stored as an integer resource, so the wage must fit in an Int.
     */
    fun minimumMonthlyWage(resources: Resources): Long = resources.getInteger(R.integer.minimum_monthly_wage).toLong()
}
