/*
 * Room database that holds addresses, categories, cities, provinces and bookmarks, and exposes
 * their data access objects. A single instance is built lazily through getInstance, and callers
 * reach the tables only through the two abstract DAO getters, which Room implements.
 */
package com.telvefen.asadi.dadvarzyar.map.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.category.Bookmark
import app.category.Category
import app.category.CategoryWithAddresses
import com.telvefen.asadi.dadvarzyar.map.model.Address
import com.telvefen.asadi.dadvarzyar.map.model.City
import com.telvefen.asadi.dadvarzyar.map.model.Province
import app.category.dao.CategoryAddressDao
import app.category.dao.BookmarkDao

/**
 * Version 2 and the single view must match the schema of the bundled asset file, or the
 * destructive fallback below wipes and rebuilds the tables.
 */
@Database(
    entities = [
        Address::class,
        Category::class,
        City::class,
        Province::class,
        Bookmark::class
    ],
    views = [CategoryWithAddresses::class],
    version = 2,
    exportSchema = false
)
abstract class MapDatabase : RoomDatabase() {

    abstract fun categoryAddressDao(): CategoryAddressDao

    abstract fun bookmarkDao(): BookmarkDao

    companion object {

        /**
         * Volatile makes a write from one thread visible to readers on other threads without
         * taking the lock.
         */
        @Volatile
        private var mapDatabase: MapDatabase? = null

        fun getInstance(context: Context): MapDatabase {
            // Double-checked locking: the unlocked read is the fast path, and the second check
            // inside the lock stops two threads that both saw null from each building a database.
            return mapDatabase ?: synchronized(this) {
                    // The application context keeps an activity from being held by the singleton;
                    // createFromAsset seeds the file from the packaged copy the first time it is
                    // created.
                    mapDatabase ?: Room.databaseBuilder(
                        context.applicationContext,
                        MapDatabase::class.java,
                        "address_database.db"
                    ).createFromAsset("databases/address_database.db")
                     .fallbackToDestructiveMigration()
                     .build()
                     .also { mapDatabase = it }
                }
        }
    }
}
