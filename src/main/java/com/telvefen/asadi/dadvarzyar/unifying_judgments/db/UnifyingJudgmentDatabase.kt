/*
 * Defines a Room database holding categories, theories and bookmarks, plus two views, reached
 * through three DAOs. getDatabase creates one shared instance lazily and returns it on every later
 * call. On first creation the database file is copied from a bundled asset.
 */
package com.telvefen.asadi.dadvarzyar.unifying_judgments.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.BookmarkDao
import app.data.dao.CategoryDao
import app.data.dao.TheoryDao
import app.data.Bookmark
import app.data.Category
import app.data.Theory
import app.data.TheoryPreview
import app.data.TheoryWithBookmark

@Database(
    entities = [Category::class, Theory::class, Bookmark::class],
    views = [TheoryPreview::class, TheoryWithBookmark::class],
    version = 2,
    exportSchema = false
)
abstract class UnifyingJudgmentDatabase : RoomDatabase() {

    abstract fun bookmarkDao(): BookmarkDao
    abstract fun categoryDao(): CategoryDao
    abstract fun theoryDao(): TheoryDao


    companion object {
        @Volatile
        private var instance: UnifyingJudgmentDatabase? = null

        /**
         * Double-checked locking. The volatile field is read once for the fast path, then re-read
         * inside the lock, so two threads racing on the first call build only one database.
         */
        fun getDatabase(context: Context): UnifyingJudgmentDatabase {
            val tempInstance = instance
            return if (tempInstance != null) {
                tempInstance
            } else {
                synchronized(this) {
                    // This return exits getDatabase itself, because let and synchronized are
                    // inline.
                    instance?.let { return it }
                    // Uses applicationContext so the singleton holds no activity. Without a
                    // migration, a stored file of another version is dropped and recreated instead
                    // of failing to open.
                    val db = Room.databaseBuilder(
                        context.applicationContext,
                        UnifyingJudgmentDatabase::class.java,
                        "theories_database.db"
                    ).createFromAsset("databases/theories_database.db")
                        .fallbackToDestructiveMigration()
                        .build()

                    instance = db
                    db
                }
            }
        }
    }
}
