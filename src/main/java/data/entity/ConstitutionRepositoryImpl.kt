package data.entity

import androidx.lifecycle.LiveData
import data.dao.BookmarkDao
import data.dao.CategoryDao
import data.dao.NoteDao

class ConstitutionRepositoryImpl(private val categoryDao: CategoryDao,
                                 private val articleDao: NoteDao,
                                 private val bookmarkDao: BookmarkDao) : ConstitutionRepository {

    override fun getAll(): LiveData<List<ArticleWithBookmark>> = articleDao.observeAll()

    override suspend fun getArticle(articleId: Int): Category = categoryDao.findById(articleId)

    override suspend fun getArticleList(parentId: Int): List<Category> = categoryDao.findChildren(parentId)

    override suspend fun getArticleListForSearch(Search: String, Limit: Int, Offset: Int): List<ArticleWithBookmark> =
            articleDao.searchArticles(Search, Limit, Offset)

    override suspend fun getArticleListForCategory(categoryId: Int): List<ArticleWithBookmark> =
            articleDao.getArticlesByCategory(categoryId)

    // Titles from the root category down to the given one.
    override suspend fun getCategoryPath(categoryId: Int): List<String> {
        val category = categoryDao.findById(categoryId)
        val t = category.title
        if (category.parent == null) {
            return listOf(t)
        } else {
            return getCategoryPath(category.parent) + listOf(t)
        }
    }

    override suspend fun setBookmarked(articleId: Int, Bookmarked: Boolean) {
        val data = Bookmark(articleId)
        if (Bookmarked) {
            bookmarkDao.insert(data)
        } else {
            bookmarkDao.delete(data)
        }
    }
}
