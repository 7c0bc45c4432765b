/*
 * Room entity marking an article as bookmarked. Its key column BookmarkID is also a foreign key to
 * Article.ArticleID, so each article has at most one bookmark and deleting the article deletes it.
 */
package data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "Bookmark",
        foreignKeys = @ForeignKey(entity = Article.class,
                parentColumns = "ArticleID",
                childColumns = "BookmarkID",
                onDelete = ForeignKey.CASCADE))
public final class Bookmark {
    @PrimaryKey
    @ColumnInfo(name = "BookmarkID")
    private final int bookmarkId;

    public Bookmark(int bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public final int getBookmarkId() {
        return bookmarkId;
    }

    /**
     * Equality and hashing use the ID alone, matching the primary key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Bookmark)) return false;

        Bookmark other = (Bookmark) o;
        return bookmarkId == other.bookmarkId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(bookmarkId);
    }

    @Override
    public String toString() {
        return "Bookmark(bookmarkID=" + bookmarkId + ")";
    }
}
