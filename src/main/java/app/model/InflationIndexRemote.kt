package app.model

/** A monthly consumer price index the server publishes for a Jalali [year] and [month]. */
data class InflationIndexRemote(val year: Int, val month: Int, val index: Double)
