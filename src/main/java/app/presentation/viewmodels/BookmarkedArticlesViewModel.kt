/*
 * Backs a list of bookmarked articles: it maps the repository's observed bookmark list, flags the
 * items the user expanded, and turns user actions into repository writes or a share intent. The
 * expanded state lives only in this view model's id set, so it is reapplied to each emitted list
 * but not kept anywhere else.
 */
package app.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.util.IntentFactory
import data.entity.ConstitutionRepository
import data.entity.ArticleWithBookmark
import kotlinx.coroutines.launch

class BookmarkedArticlesViewModel(
    application: Application,
    private val repository: ConstitutionRepository
) : AndroidViewModel(application) {

    /**
     * Ids of articles shown expanded, kept here so the flag can be reapplied to every list the
     * repository emits.
     */
    private val expandedIds = mutableSetOf<Int>()

    // Articles the user expanded stay expanded when the list is drawn again
    val bookmarkedArticles: LiveData<List<ArticleWithBookmark>> = repository.observeBookmarked().map {
        it.map { value ->
            if (value.article.articleId in expandedIds) value.isExpanded = true
            value
        }
    }

    fun changeBookmarkState(article: ArticleWithBookmark) {
        viewModelScope.launch {
            // Toggles by writing the opposite of this item's hasBookmark, and the list changes
            // only through what observeBookmarked emits.
            repository.setBookmarked(article.article.articleId, !article.hasBookmark)
        }
    }

    fun setExpanded(article: ArticleWithBookmark, expanded: Boolean) {
        val id = article.article.articleId
        if (expanded) expandedIds.add(id)
        else if (id in expandedIds) expandedIds.remove(id)
    }

    fun shareArticle(article: ArticleWithBookmark) {
        viewModelScope.launch {
            val art = article.article

            val path = repository.getCategoryPath(art.parent).joinToString(" > ")
            // The share text is the title, the content, then the path in brackets, so path parts A
            // and B give "[A > B]".
            val data = "${art.title}\n${art.content}\n[$path]"

            getApplication<Application>().startActivity(
                IntentFactory.createShareIntent(getApplication<Application>(), data)
            )
        }
    }
}
