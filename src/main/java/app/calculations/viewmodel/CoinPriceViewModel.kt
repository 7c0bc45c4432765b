package app.calculations.viewmodel

import androidx.lifecycle.ViewModel
import app.inheritance.EconomyDao

class CoinPriceViewModel(
    repository: EconomyDao
) : ViewModel() {

    val coinPrices = repository.observePriceIndices()

    private fun findPriceById(id: Int): Double {
        return coinPrices.value
            ?.find { it.year == id }?.index ?: 0.0
    }

    fun convertAmount(amount: Long, fromId: Int, toId: Int): Long {
        val initialCoinIndex = findPriceById(fromId)
        val resultCoinIndex = findPriceById(toId)

        return (amount * (resultCoinIndex.div(initialCoinIndex))).toLong()
    }
}
