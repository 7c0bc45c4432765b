/*
 * Exposes article previews as a paged LiveData built from one data source factory, together with
 * error and loading streams that follow whichever data source that factory currently holds.
 * Because error and loading are switchMapped over the factory's source, they rebind whenever that
 * source value changes. invalidate() acts on the same current source, and share() launches a share
 * intent through the application context.
 */
package app.articles.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.model.ArticlePreview
import app.util.IntentFactory
import articles.ArticleDataSourceFactory
import articles.R
import repository.ArticleRepository

class ArticleListViewModel(
    application: Application,
    repository: ArticleRepository
) :
    AndroidViewModel(application) {

    /**
     * One factory is shared by pagedList, error, loading and invalidate(), so all of them refer to
     * the same current source.
     */
    private val dataSourceFactory: ArticleDataSourceFactory =
        ArticleDataSourceFactory(repository)

    // Pages of 15 articles, without placeholders.
    val pagedList: LiveData<PagedList<ArticlePreview>> by lazy {
        val config = Config(pageSize = 15, enablePlaceholders = false)
        dataSourceFactory.toLiveData(config = config)
    }

    /**
     * Emits nothing until the factory's source has a value, then forwards that source's own error
     * LiveData.
     */
    val error: LiveData<Exception> = dataSourceFactory.source.switchMap { it.error }
    val loading: LiveData<Boolean> = dataSourceFactory.source.switchMap { it.loading }

    fun invalidate() {
        // Does nothing while the factory holds no source.
        dataSourceFactory.source.value?.invalidate()
    }

    fun share(item: ArticlePreview) {
        val shareButtonText =
            getApplication<Application>().getString(R.string.share_info_see_article_in_app)
        // For example, a title "News" gives "News" on one line followed by the bracketed share
        // text.
        val shareText = "${item.title}\n" + "[$shareButtonText]"
        getApplication<Application>().startActivity(
            IntentFactory.createShareIntent(
                getApplication(),
                shareText
            )
        )
    }
}
