/*
 * The suspend fetches return only a Resource status with no data. The data itself is read through
 * the LiveData observers and getHolidays.
 */
package app.inheritance

import androidx.lifecycle.LiveData
import app.model.Resource

interface CalculatorRepository {
    suspend fun fetchCoins(): Resource<Unit>

    suspend fun fetchInflation(): Resource<Unit>

    fun observeCoinData(): LiveData<CoinData?>

    fun observeInflationIndices(): LiveData<List<MonthlyInflationIndex>>

    fun observePriceIndices(): LiveData<List<InflationIndex>>

    suspend fun getHolidays(): List<Holiday>
}
