/*
 * Declares the Room database of categories, articles and bookmarks. It hands out one process-wide
 * instance, which is first filled from a database file bundled in the app's assets.
 */
package com.telvefen.asadi.dadvarzyar.rules.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import data.dao.ArticleDao
import data.dao.BookmarkDao
import data.dao.CategoryDao
import data.entity.Article
import data.entity.ArticleWithBookmark
import data.entity.Bookmark
import data.entity.Category

@Database(
    entities = [Category::class, Article::class, Bookmark::class],
    views = [ArticleWithBookmark::class],
    version = 2,
    exportSchema = false
)
abstract class ConstitutionDatabase : RoomDatabase() {

    abstract fun getArticleDao(): ArticleDao
    abstract fun getCategoryDao(): CategoryDao
    abstract fun getBookmarkDao(): BookmarkDao

    companion object {
        @Volatile
        private var instance: ConstitutionDatabase? = null

        fun getInstance(context: Context): ConstitutionDatabase {
            // Double-checked locking: the volatile read skips the lock once the instance is built,
            // and the second check inside stops two threads from both building it.
            return instance ?: synchronized(this) {
                // No migrations are given, so a schema version change drops the stored data rather
                // than migrating it.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    ConstitutionDatabase::class.java,
                    "constitution_database.db"
                ).createFromAsset("databases/constitution_database.db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
