package app.database;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.inheritance.Holiday;
import c7.d_2;

@Dao
public interface HolidayDao {

    @Query("SELECT * FROM HOLIDAY ORDER BY year, month, day")
    Object getHolidays(d_2<? super List<Holiday>> continuation);
}
