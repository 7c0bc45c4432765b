/*
 * Reads every holiday at once, in calendar order by year, month and day.
 */
package app.database

import androidx.room.Dao
import androidx.room.Query
import app.inheritance.Holiday

@Dao
interface HolidayDao {

    @Query("SELECT * FROM HOLIDAY ORDER BY year, month, day")
    suspend fun getHolidays(): List<Holiday>
}
