package app.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.inheritance.CoinData;
import c7.d_2;
import y6.t_2;

@Dao
public interface CoinDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertCoinData(List<CoinData> data, d_2<? super t_2> continuation);

    @Query("SELECT * FROM CoinData ORDER BY Date DESC LIMIT 1")
    LiveData<CoinData> getLatestCoinData();
}
