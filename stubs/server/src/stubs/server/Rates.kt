/*
 * Stand-in for the server's rates: the coin prices (Bahar Azadi coin, in toman) and the monthly consumer price
 * indexes it publishes, from its own small dated data. Tests may add a newer coin price (addCoinPrice).
 */
package stubs.server

import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.CopyOnWriteArrayList

class Rates(server: StubServer) {
    private val coinPrices = CopyOnWriteArrayList(
        listOf(
            CoinPrice(day("2025-03-01"), 68_400_000),
            CoinPrice(day("2025-04-01"), 79_200_000),
            CoinPrice(day("2025-05-01"), 75_600_000),
            CoinPrice(day("2025-06-01"), 77_900_000)
        )
    )

    private val inflationIndexes = listOf(
        1401 to doubleArrayOf(128.6, 131.9, 134.8, 139.3, 142.0, 146.4, 150.4, 153.3, 157.9, 160.9, 165.4, 168.7),
        1402 to doubleArrayOf(172.1, 177.0, 183.7, 187.5, 191.9, 198.2, 206.3, 212.9, 218.7, 227.8, 232.2, 241.1),
        1403 to doubleArrayOf(247.1, 252.4, 257.7, 264.2, 274.2, 280.3)
    ).flatMap { (year, indexes) -> indexes.mapIndexed { month, index -> InflationIndex(year, month + 1, index) } }

    init {
        server.route("/rates/coins") { exchange ->
            server.respondJson(exchange, coinPrices.sortedBy { it.date })
        }
        server.route("/rates/inflation") { exchange ->
            server.respondJson(exchange, inflationIndexes)
        }
    }

    /** Records the price of a coin on [date] (epoch milliseconds), as the server's editors would. */
    fun addCoinPrice(date: Long, price: Long) {
        coinPrices.removeIf { it.date == date }
        coinPrices += CoinPrice(date, price)
    }

    private data class CoinPrice(val date: Long, val price: Long)

    private data class InflationIndex(val year: Int, val month: Int, val index: Double)

    private fun day(date: String) = LocalDate.parse(date).atTime(12, 0).toInstant(ZoneOffset.ofHoursMinutes(3, 30)).toEpochMilli()
}
