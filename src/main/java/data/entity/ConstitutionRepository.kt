/*
 * Declares how the law screens read categories, articles and bookmarks. Every member except
 * observeBookmarked is a one-off suspend call. observeBookmarked returns LiveData that keeps
 * delivering updates.
 */
package data.entity

import androidx.lifecycle.LiveData

/** The laws: their categories, their articles and the bookmarks on them. */
interface ConstitutionRepository {

    suspend fun searchArticles(query: String, limit: Int, offset: Int): List<ArticleWithBookmark>

    fun observeBookmarked(): LiveData<List<ArticleWithBookmark>>

    suspend fun getCategory(categoryId: Int): Category

    suspend fun getChildCategories(parentId: Int): List<Category>

    suspend fun getArticlesByCategory(categoryId: Int): List<ArticleWithBookmark>

    suspend fun getCategoryPath(categoryId: Int): List<String>

    suspend fun setBookmarked(articleId: Int, bookmarked: Boolean)
}
