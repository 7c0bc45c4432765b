/*
 * Builds ArticleListViewModel instances for ViewModelProvider from the stored Application and
 * ArticleRepository, and refuses any other requested class with an exception.
 */
package app.articles.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.ArticleRepository

class ArticleListViewModelFactory(
    private val application: Application, private val repository: ArticleRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when modelClass is a supertype such as ViewModel itself, so the unchecked cast
        // to T holds in every accepted case.
        if (modelClass.isAssignableFrom(ArticleListViewModel::class.java)) {
            return ArticleListViewModel(
                application, repository
            ) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }

}
