package data.entity

import androidx.lifecycle.LiveData

interface ArticleDao {

    suspend fun searchArticles(query: String, limit: Int, offset: Int): List<ArticleWithBookmark>

    fun observeAll(): LiveData<List<ArticleWithBookmark>>

    suspend fun getArticle(articleId: Int): Category

    suspend fun getArticleList(parentId: Int): List<Category>

    suspend fun getArticlesByCategory(categoryId: Int): List<ArticleWithBookmark>

    suspend fun getArticleTitles(query: Int): List<String>

    suspend fun setBookmarked(articleId: Int, bookmark: Boolean)
}
