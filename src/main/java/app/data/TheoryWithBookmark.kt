/*
 * Joins each full theory row, content included, with the bookmark sharing its ID, so one query
 * gives both.
 */
package app.data

import androidx.room.DatabaseView
import androidx.room.Embedded

@DatabaseView(
    viewName = "TheoryWithBookmark",
    value =
        """
        SELECT * 
        FROM Theory
        LEFT OUTER JOIN Bookmark ON TheoryID = BookmarkID
    """
)
class TheoryWithBookmark(
    @Embedded val theory: Theory,
    @Embedded val bookmark: Bookmark?
) {
    val hasBookmark: Boolean
        get() = bookmark != null
}
