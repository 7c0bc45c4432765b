package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A bookmarked judgment: its row holds the id of the bookmarked [Theory]. */
@Entity(tableName = "Bookmark")
data class Bookmark(
    @PrimaryKey
    @ColumnInfo(name = "BookmarkID")
    val bookmarkId: Int
)
