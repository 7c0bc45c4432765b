/*
 * Stores coin price rows, overwriting any row with a matching primary key, and follows the row
 * with the latest Date.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.inheritance.CoinData

@Dao
interface CoinDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCoinData(data: List<CoinData>)

    /**
     * Holds null while the table is empty.
     */
    @Query("SELECT * FROM CoinData ORDER BY Date DESC LIMIT 1")
    fun getLatestCoinData(): LiveData<CoinData?>
}
