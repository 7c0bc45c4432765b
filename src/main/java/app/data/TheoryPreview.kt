/*
 * Reads theory rows without their Content, newest TheoryID first, each paired with the bookmark
 * that shares its ID.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded

/**
 * The left join keeps theories with no bookmark; their Bookmark columns come back null, so Room
 * sets bookmark to null.
 */
@DatabaseView(
    viewName = "TheoryPreview",
    value =
        """
        SELECT
            Theory.TheoryID,
            Theory.Title,
            Theory.CategoryID,
            Bookmark.*
        FROM Theory
        LEFT OUTER JOIN Bookmark ON TheoryID = BookmarkID
        ORDER BY TheoryID  DESC
    """
)
data class TheoryPreview(
    @ColumnInfo(name = "TheoryID")
    val id: Int,
    @ColumnInfo(name = "Title")
    val title: String,
    @ColumnInfo(name = "CategoryID")
    val categoryId: Int,
    @Embedded
    val bookmark: Bookmark?
) {
    /**
     * True only when a bookmark row matched this theory's ID.
     */
    val hasBookmark: Boolean
        get() = bookmark != null
}
