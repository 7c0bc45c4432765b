/*
 * Bridges a remote rate provider and three local DAOs: fetch methods pull remote lists, map them
 * to local entities and store them, while observe methods hand out DAO LiveData that reflects the
 * stored rows. Fetch outcomes come back as Resource values rather than thrown exceptions.
 */
package app.inheritance

import androidx.lifecycle.LiveData
import app.database.CoinDataDao
import app.database.HolidayDao
import app.database.InflationDao
import app.model.CoinDataRemote
import app.model.InflationIndexRemote
import app.model.Resource
import app.network.RateProvider

/**
 * Репозиторий, позволяющий управлять данными приложения.
 */
class CalculatorService(
    private val remoteService: RateProvider,
    private val coinDao: CoinDataDao,
    private val holidayDao: HolidayDao,
    private val inflationIndexDao: InflationDao



) : CalculatorRepository {

    override suspend fun getHolidays(): List<Holiday> = holidayDao.getHolidays()

    override fun observeCoinData(): LiveData<CoinData?> = coinDao.getLatestCoinData()

    override fun observePriceIndices(): LiveData<List<InflationIndex>> = inflationIndexDao.getYearlyIndexes()

    override suspend fun fetchCoins(): Resource<Unit> {
        // Any exception from fetching, mapping or inserting is caught and returned as
        // Resource.error() instead of propagating to the caller.
        return try {
            val response: List<CoinDataRemote> = remoteService.getCoinPrices()
            // Each remote record keeps only its date and price in the local entity.
            val coins: List<CoinData> = response.map { CoinData(it.date, it.price) }
            coinDao.insertCoinData(coins)
            Resource.success()
        } catch (e: Exception) {
            Resource.error()
        }
    }

    override suspend fun fetchInflation(): Resource<Unit> {
        return try {
            val response: List<InflationIndexRemote> = remoteService.getInflationIndexes()
            // One remote record yields one monthly row, with year, month and index copied field by
            // field.
            val indexes: List<MonthlyInflationIndex> = response.map {
                MonthlyInflationIndex(
                    it.year,
                    it.month,
                    it.index
                )
            }
            inflationIndexDao.insertMonthlyIndexes(indexes)
            Resource.success()
        } catch (e: Exception) {
            Resource.error()
        }
    }

    override fun observeInflationIndices(): LiveData<List<MonthlyInflationIndex>> =
        inflationIndexDao.getMonthlyIndexes()
}
