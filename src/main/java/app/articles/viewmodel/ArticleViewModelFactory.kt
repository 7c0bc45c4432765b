/*
 * Builds an ArticleViewModel for one article, passing the id and title fixed when the factory was
 * made along with the Application and repository. Every model this factory creates therefore
 * targets that same article.
 */
package app.articles.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.ArticleRepository

class ArticleViewModelFactory(
    private val application: Application,
    private val articleId: Int,
    private val articleTitle: String,
    private val repository: ArticleRepository,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ArticleViewModel::class.java)) {
            return ArticleViewModel(
                application, articleId, articleTitle, repository
            ) as T
        }
        // Reached for any requested class that an ArticleViewModel cannot be assigned to.
        throw IllegalArgumentException("ViewModel Not Found")
    }

}
