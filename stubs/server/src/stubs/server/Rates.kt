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
            CoinPrice(day("2026-08-01"), 104_500_000),
            CoinPrice(day("2026-09-01"), 112_300_000),
            CoinPrice(day("2026-10-01"), 109_800_000),
            CoinPrice(day("2026-11-01"), 118_600_000)
        )
    )

    private val inflationIndexes = listOf(
        1401 to doubleArrayOf(128.6, 131.9, 134.8, 139.3, 142.0, 146.4, 150.4, 153.3, 157.9, 160.9, 165.4, 168.7),
        1402 to doubleArrayOf(172.1, 177.0, 183.7, 187.5, 191.9, 198.2, 206.3, 212.9, 218.7, 227.8, 232.2, 241.1),
        1403 to doubleArrayOf(247.1, 252.4, 257.7, 264.2, 274.2, 280.3, 289.3, 298.9, 306.9, 316.5, 322.7, 328.9),
        1404 to doubleArrayOf(336.5, 348.0, 357.9, 367.0, 378.8, 389.7, 399.5, 414.4, 428.8, 439.0, 452.9, 466.8),
        1405 to doubleArrayOf(485.0, 502.2, 514.8, 536.1, 547.3, 562.6, 583.0, 595.6)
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
