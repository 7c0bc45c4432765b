package app.model

/** A coin price the server publishes: [date] in epoch milliseconds, [price] in toman. */
data class CoinDataRemote(val date: Long, val price: Long)
