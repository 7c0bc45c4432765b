/*
 * The Room database for the calculator tables, with one DAO accessor per table group. getInstance
 * builds it once per process from the application context, fills it from the bundled asset on
 * first creation, and returns that same instance to every later caller.
 */
package com.telvefen.asadi.dadvarzyar.calculations.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.CoinDataDao
import app.database.HolidayDao
import app.database.InflationDao
import app.inheritance.CoinData
import app.inheritance.Holiday
import app.inheritance.InflationIndex
import app.inheritance.MonthlyInflationIndex

/** The calculators' data: coin prices, yearly and monthly inflation indexes and the holidays. */
@Database(
    entities = [
        CoinData::class,
        Holiday::class,
        InflationIndex::class,
        MonthlyInflationIndex::class
    ],
    version = 1,
    exportSchema = false
)
abstract class LegalCalculatorDatabase : RoomDatabase() {

    abstract fun getCoinDataDao(): CoinDataDao

    abstract fun getInflationDao(): InflationDao

    abstract fun getHolidayDao(): HolidayDao

    companion object {

        @Volatile
        private var calculatorDatabase: LegalCalculatorDatabase? = null

        fun getInstance(context: Context): LegalCalculatorDatabase {
            // Double-checked locking: the @Volatile read skips the lock once the instance is set,
            // and the second check inside synchronized stops two threads from each building a
            // database.
            return calculatorDatabase ?: synchronized(this) {
                calculatorDatabase ?: Room.databaseBuilder(
                    context.applicationContext,
                    LegalCalculatorDatabase::class.java,
                    "calculator_database.db"
                ).createFromAsset("databases/calculator_database.db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { calculatorDatabase = it }
            }
        }
    }
}
