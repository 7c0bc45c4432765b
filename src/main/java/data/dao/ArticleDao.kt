/*
 * Declares the article queries. Each row is an article, paired with its bookmark id when it has
 * one and with a null bookmark id when it does not.
 */
package data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import data.entity.ArticleWithBookmark

/** The articles of the constitution database, with their bookmarks. */
@Dao
interface ArticleDao {

    /**
     * A non-null BookmarkID marks a bookmarked article.
     */
    @Query("SELECT * FROM ArticleWithBookmark WHERE BookmarkID IS NOT NULL")
    fun observeBookmarked(): LiveData<List<ArticleWithBookmark>>

    /**
     * Matches the query as a substring of the title or content, so % and _ in it act as LIKE
     * wildcards. With limit 20 and offset 40, the third page of 20 is returned.
     */
    @Query(
        """
        SELECT * FROM ArticleWithBookmark
        WHERE Title LIKE '%' || :query || '%' OR Content LIKE '%' || :query || '%'
        LIMIT :limit OFFSET :offset
        """
    )
    suspend fun searchArticles(query: String, limit: Int, offset: Int): List<ArticleWithBookmark>

    @Query("SELECT * FROM ArticleWithBookmark WHERE Parent = :categoryId")
    suspend fun getArticlesByCategory(categoryId: Int): List<ArticleWithBookmark>
}
