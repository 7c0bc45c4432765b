package app.calculations.viewmodel

import androidx.lifecycle.ViewModel
import app.inheritance.CalculatorRepository

class CoinPriceListViewModel(repository: CalculatorRepository) : ViewModel() {

    val coinPrices = repository.observePriceIndices()

    private fun findPriceById(id: Int): Double? {
        return coinPrices.value
            ?.find { it.year == id }?.index
    }

    /** The amount of year [fromId] in the money of year [toId], or null when either year has no index. */
    fun convertAmount(amount: Long, fromId: Int, toId: Int): Long? {
        val initialCoinIndex = findPriceById(fromId) ?: return null
        val resultCoinIndex = findPriceById(toId) ?: return null

        return (amount * (resultCoinIndex.div(initialCoinIndex))).toLong()
    }
}
