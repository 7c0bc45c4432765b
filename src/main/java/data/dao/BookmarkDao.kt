/*
 * Adds and removes Bookmark rows through Room, suspending until each write finishes.
 */
package data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import data.entity.Bookmark

@Dao
interface BookmarkDao {

    @Insert
    suspend fun insert(bookmark: Bookmark)

    @Delete
    suspend fun delete(bookmark: Bookmark)
}
