package app.inheritance

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Сущность для хранения данных о праздниках и выходных днях.
 */
@Entity(tableName = "Holiday", primaryKeys = ["year", "month", "day"])
data class Holiday(
    @ColumnInfo(name = "year") val year: Int,
    @ColumnInfo(name = "month") val month: Int,
    @ColumnInfo(name = "day") val day: Int,
    @ColumnInfo(name = "description") val description: String,
)
