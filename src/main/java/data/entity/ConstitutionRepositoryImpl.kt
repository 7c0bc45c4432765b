/*
 * Serves constitution data by handing each request to the category, article or bookmark DAO. Most
 * calls pass straight through; the category path climbs parent links recursively, and bookmarking
 * inserts or deletes a bookmark built from the article id.
 */
package data.entity

import androidx.lifecycle.LiveData
import data.dao.ArticleDao
import data.dao.BookmarkDao
import data.dao.CategoryDao

class ConstitutionRepositoryImpl(private val categoryDao: CategoryDao,
                                 private val articleDao: ArticleDao,
                                 private val bookmarkDao: BookmarkDao) : ConstitutionRepository {

    override fun observeBookmarked(): LiveData<List<ArticleWithBookmark>> = articleDao.observeBookmarked()

    override suspend fun getCategory(categoryId: Int): Category = categoryDao.findById(categoryId)

    override suspend fun getChildCategories(parentId: Int): List<Category> = categoryDao.findChildren(parentId)

    override suspend fun searchArticles(query: String, limit: Int, offset: Int): List<ArticleWithBookmark> =
            articleDao.searchArticles(query, limit, offset)

    override suspend fun getArticlesByCategory(categoryId: Int): List<ArticleWithBookmark> =
            articleDao.getArticlesByCategory(categoryId)

    // Titles from the root category down to the given one.
    override suspend fun getCategoryPath(categoryId: Int): List<String> {
        val category = categoryDao.findById(categoryId)
        val t = category.title
        if (category.parent == null) {
            return listOf(t)
        } else {
            // Parent titles are gathered first, so category B under root A yields [A, B]; each
            // level costs one lookup.
            return getCategoryPath(category.parent) + listOf(t)
        }
    }

    /**
     * True inserts a bookmark row and false deletes it; both use a Bookmark built from just the
     * article id.
     */
    override suspend fun setBookmarked(articleId: Int, bookmarked: Boolean) {
        val data = Bookmark(articleId)
        if (bookmarked) {
            bookmarkDao.insert(data)
        } else {
            bookmarkDao.delete(data)
        }
    }
}
