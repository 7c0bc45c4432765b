/*
 * Room calls, as suspend functions, that add or remove one app.category Bookmark row.
 */
package app.category.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert

import app.category.Bookmark

@Dao
interface BookmarkDao {
    @Insert
    suspend fun insertBookmark(bookmark: Bookmark)

    @Delete
    suspend fun deleteBookmark(bookmark: Bookmark)
}
