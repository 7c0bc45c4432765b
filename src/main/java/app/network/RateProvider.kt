package app.network

import app.model.CoinDataRemote
import app.model.InflationIndexRemote
import retrofit2.http.GET

/** The server's coin prices and monthly inflation indexes. */
interface RateProvider {

    @GET("rates/coins")
    suspend fun getCoinPrices(): List<CoinDataRemote>

    @GET("rates/inflation")
    suspend fun getInflationIndexes(): List<InflationIndexRemote>
}
