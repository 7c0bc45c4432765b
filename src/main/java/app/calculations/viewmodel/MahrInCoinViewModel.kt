/*
 * Prices a number of coins from the coin data the repository exposes, and lets callers start a
 * refresh whose progress is reported through loadState.
 */
package app.calculations.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inheritance.CalculatorRepository
import app.model.Resource
import kotlinx.coroutines.launch

class MahrInCoinViewModel(
    private val repository: CalculatorRepository
) : ViewModel() {

    val coinData = repository.observeCoinData()

    private val _loadState = MutableLiveData<Resource<Unit>>()
    val loadState: LiveData<Resource<Unit>> get() = _loadState

    fun calculateMahrInCoin(coinCount: Int): Long {
        // Without coin data the price is 0, so any count gives 0; 3 coins at 500 give 1500.
        val oneCoinValue = coinData.value?.price ?: 0L
        return coinCount * oneCoinValue
    }

    fun updateCoinData() {
        viewModelScope.launch {
            _loadState.value = Resource.loading()
            _loadState.value = repository.fetchCoins()
        }
    }
}
