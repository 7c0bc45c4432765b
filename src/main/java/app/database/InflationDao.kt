/*
 * Stores monthly inflation indexes, replacing rows with a matching primary key. It follows the
 * monthly indexes in year and month order, and the yearly ones from YearlyInflationIndex in year
 * order.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.inheritance.InflationIndex
import app.inheritance.MonthlyInflationIndex

@Dao
interface InflationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMonthlyIndexes(data: List<MonthlyInflationIndex>)

    @Query("SELECT * FROM MonthlyInflationIndex ORDER BY Year, Month")
    fun getMonthlyIndexes(): LiveData<List<MonthlyInflationIndex>>

    @Query("SELECT * FROM YearlyInflationIndex ORDER BY Year")
    fun getYearlyIndexes(): LiveData<List<InflationIndex>>
}
