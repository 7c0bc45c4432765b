package repository

import app.model.Article
import app.model.ArticlePreview
import app.network.execute
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The blog articles on the app's server. */
class ArticleRepository(private val api: ArticleApi) {

    /** The HTML body of article [id]. */
    suspend fun fetchArticle(id: Int): String = api.getArticle(id).content

    /** The articles of [page] (from 1), newest first, [pageSize] a page; throws when the server cannot answer. */
    fun fetchPreviews(page: Int, pageSize: Int): List<ArticlePreview> = execute(api.getArticles(page, pageSize))
}

interface ArticleApi {
    @GET("articles")
    fun getArticles(@Query("page") page: Int, @Query("per_page") perPage: Int): Call<List<ArticlePreview>>

    @GET("articles/{id}")
    suspend fun getArticle(@Path("id") id: Int): Article
}
