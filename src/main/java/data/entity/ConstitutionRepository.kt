package data.entity

import androidx.lifecycle.LiveData

/**
 * The constitution database as [ConstitutionRepositoryImpl] names it; the view models reach it as [ArticleDao].
 */
interface ConstitutionRepository : ArticleDao {

    fun getAll(): LiveData<List<ArticleWithBookmark>>

    suspend fun getArticleListForSearch(Search: String, Limit: Int, Offset: Int): List<ArticleWithBookmark>

    suspend fun getArticleListForCategory(categoryId: Int): List<ArticleWithBookmark>

    suspend fun getCategoryPath(categoryId: Int): List<String>

    override fun observeAll() = getAll()

    override suspend fun searchArticles(query: String, limit: Int, offset: Int) =
        getArticleListForSearch(query, limit, offset)

    override suspend fun getArticlesByCategory(categoryId: Int) = getArticleListForCategory(categoryId)

    override suspend fun getArticleTitles(query: Int) = getCategoryPath(query)
}
