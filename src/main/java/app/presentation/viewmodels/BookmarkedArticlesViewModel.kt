package app.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.util.IntentFactory
import data.entity.ArticleDao
import data.entity.ArticleWithBookmark
import kotlinx.coroutines.launch

class BookmarkedArticlesViewModel(
    application: Application,
    private val repository: ArticleDao
) : AndroidViewModel(application) {

    private val bookmarkedIds = mutableSetOf<Int>()

    // Articles whose ids were recorded locally are shown as bookmarked
    val bookmarkedArticles: LiveData<List<ArticleWithBookmark>> = repository.observeAll().map {
        it.map { value ->
            if (value.article.articleId in bookmarkedIds) value.isBookmarked = true
            value
        }
    }

    fun changeBookmarkState(article: ArticleWithBookmark) {
        viewModelScope.launch {
            repository.setBookmarked(article.article.articleId, !article.hasBookmark())
        }
    }

    fun updateBookmarkedIds(article: ArticleWithBookmark, bookmarked: Boolean) {
        val id = article.article.articleId
        if (bookmarked) bookmarkedIds.add(id)
        else if (id in bookmarkedIds) bookmarkedIds.remove(id)
    }

    fun shareArticle(article: ArticleWithBookmark) {
        viewModelScope.launch {
            val art = article.article

            val path = repository.getArticleTitles(art.parent).joinToString(" > ")
            val data = "${art.title}\n${art.content}\n[$path]"

            getApplication<Application>().startActivity(
                IntentFactory.createShareIntent(getApplication<Application>(), data)
            )
        }
    }
}
