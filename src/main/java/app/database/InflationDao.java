package app.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.inheritance.InflationIndex;
import app.inheritance.MonthlyInflationIndex;

import java.util.List;

import c7.d_2;
import y6.t_2;

@Dao
public interface InflationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertMonthlyIndexes(List<MonthlyInflationIndex> data, d_2<? super t_2> continuation);

    @Query("SELECT * FROM MonthlyInflationIndex ORDER BY Year, Month")
    LiveData<List<MonthlyInflationIndex>> getMonthlyIndexes();

    @Query("SELECT * FROM YearlyInflationIndex ORDER BY Year")
    LiveData<List<InflationIndex>> getYearlyIndexes();
}
