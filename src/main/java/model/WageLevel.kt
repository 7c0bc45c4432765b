package model

import android.content.res.Resources
import level.LevelCalculator

/** The wage the insurance calculators start from: this year's minimum monthly wage, in toman. */
object WageLevel {
    /**
     * Same value as LevelCalculator gives; change the integer resource, not this file.
     */
    fun getMinimumWage(resources: Resources): Long = LevelCalculator.minimumMonthlyWage(resources)
}
