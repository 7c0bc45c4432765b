/*
 * Loads one article by id into a Resource LiveData that first emits loading and then emits either
 * success with an Article or a fixed error message. share() acts only after a success has been
 * emitted. It builds a share text from the title and a plain-text conversion of the start of the
 * HTML body.
 */
package app.articles.viewmodel

import android.app.Application
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.model.Article
import app.model.Resource
import app.model.Status
import app.util.IntentFactory
import articles.R
import repository.ArticleRepository

class ArticleViewModel(
    application: Application,
    private val articleId: Int,
    private val articleTitle: String,
    private val repository: ArticleRepository,
) :
    AndroidViewModel(application) {

    /**
     * The liveData block starts when the LiveData first gains an active observer, and the fetch
     * runs inside it.
     */
    val article: LiveData<Resource<Article>> = liveData {
        emit(Resource.loading())
        try {
            val body = repository.fetchArticle(articleId)
            // The id and title come from the constructor, and only the body is fetched.
            val post = Article(articleId, articleTitle, body)
            emit(Resource.success(post))
        } catch (exception: Exception) {
            emit(
                Resource.error(
                    getApplication<Application>().getString(R.string.error_server_not_responding)
                )
            )
        }
    }

    fun share() {
        // This also covers the loading and error states and the time before any emission, so
        // share() does nothing until the load has succeeded.
        if (article.value?.status != Status.SUCCESS) {
            return
        }
        // Uses !! on the assumption that a success Resource carries data; the 250-character cut
        // below counts the raw HTML, markup included, before conversion.
        val post = article.value?.data!!
        val shareButtonText =
            getApplication<Application>().getString(R.string.share_info_see_article_in_app)
        // Title plus the beginning of the body as plain text.
        val shareText = "${post.title}\n" + HtmlCompat
            .fromHtml(post.content.take(250), HtmlCompat.FROM_HTML_MODE_LEGACY) +
                "...\n[$shareButtonText]"
        getApplication<Application>().startActivity(
            IntentFactory.createShareIntent(
                getApplication(),
                shareText
            )
        )
    }
}
