/*
 * Reads a Room view pairing every article with its bookmark, if any, sorted by number then title.
 */
package data.entity

import androidx.room.DatabaseView
import androidx.room.Embedded
import androidx.room.Ignore

@DatabaseView(
    viewName = "ArticleWithBookmark",
    value = """
        SELECT *
        FROM Article
        LEFT OUTER JOIN Bookmark ON ArticleID = BookmarkID
        ORDER BY Number, Title
    """
)
data class ArticleWithBookmark(
    @Embedded val article: Article,
    @Embedded val bookmark: Bookmark?
) {
    /**
     * Room skips it, so each loaded row starts collapsed.
     */
    @Ignore var isExpanded = false

    val hasBookmark: Boolean get() = bookmark != null
}
