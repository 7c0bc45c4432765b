/*
 * Reads one category by id, or a parent's child categories sorted by their Number column, through
 * suspending Room queries.
 */
package data.dao

import androidx.room.Dao
import androidx.room.Query
import data.entity.Category

@Dao
interface CategoryDao {

    @Query("SELECT * FROM Category WHERE ID = :id")
    suspend fun findById(id: Int): Category

    @Query("SELECT * FROM Category WHERE Parent = :parentId ORDER BY Number")
    suspend fun findChildren(parentId: Int): List<Category>
}
