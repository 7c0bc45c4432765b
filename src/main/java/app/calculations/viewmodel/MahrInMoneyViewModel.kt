package app.calculations.viewmodel

import androidx.lifecycle.ViewModel
import app.inheritance.CalculatorRepository

class MahrInMoneyViewModel(
    repository: CalculatorRepository
) : ViewModel() {

    val yearlyIndexes = repository.observePriceIndices()

    /**
     * Null when the indices have not been delivered yet or the year is absent. With duplicate
     * years the first entry wins.
     */
    private fun findIndexByYear(year: Int): Double? {
        return yearlyIndexes.value
            ?.find { it.year == year }?.index
    }

    /** The amount of year [fromYear] in the money of year [toYear], or null when either year has no index. */
    fun convertAmount(amount: Long, fromYear: Int, toYear: Int): Long? {
        val fromIndex = findIndexByYear(fromYear) ?: return null
        val toIndex = findIndexByYear(toYear) ?: return null

        // For example, 1,000,000 moved from index 50 to index 200 gives 1,000,000 × 4.0 =
        // 4,000,000. Any fraction is truncated.
        return (amount * (toIndex.div(fromIndex))).toLong()
    }
}
