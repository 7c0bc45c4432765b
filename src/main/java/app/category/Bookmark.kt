/*
 * A Room row of the Bookmark table, identified only by its BookmarkID primary key.
 */
package app.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Bookmark")
data class Bookmark(
    @PrimaryKey @ColumnInfo(name = "BookmarkID") val bookmarkId: Int
)
