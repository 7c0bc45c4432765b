/*
 * Adjusts an amount for inflation by scaling it with the ratio of the result month's index to the
 * delay month's index, both found in index data observed from the repository. updateIndexes
 * refreshes that data and reports progress through loadState.
 */
package app.calculations.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inheritance.CalculatorRepository
import app.model.Resource
import kotlinx.coroutines.launch

class PaymentDelayMonthlyViewModel(
    private val repository: CalculatorRepository
) : ViewModel() {

    val indexes = repository.observeInflationIndices()

    private val _loadState = MutableLiveData<Resource<Unit>>()
    val loadState: LiveData<Resource<Unit>> get() = _loadState

    private fun findIndex(year: Int, month: Int): Double? {
        return indexes.value?.find { it.year == year && it.month == month }
            ?.index
    }

    fun calculateDelayedPayment(
        initialAmount: Long,
        delayDateYear: Int,
        delayDateMonth: Int,
        resultDateYear: Int,
        resultDateMonth: Int
    ): Long? {
        // null when either month has no index yet
        val valueInitIndex = findIndex(delayDateYear, delayDateMonth) ?: return null
        val valueResultIndex = findIndex(resultDateYear, resultDateMonth) ?: return null

        // For example, 1000 with indexes 120 and then 150 gives 1000 × 1.25 = 1250, and toLong
        // drops any fraction.
        return (initialAmount * (valueResultIndex / valueInitIndex)).toLong()
    }

    fun updateIndexes() {
        viewModelScope.launch {
            // Because postValue is used, observers may miss the loading state if the result is
            // posted before it is delivered.
            _loadState.postValue(Resource.loading())
            _loadState.postValue(repository.fetchInflation())
        }
    }
}
