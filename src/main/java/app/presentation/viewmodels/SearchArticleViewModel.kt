/*
 * Runs a paged article search and turns each hit into an ArticleWithPath that carries its category
 * path. submitQuery resets the state and starts the first page, and loadMoreResults appends
 * further pages. The job held in loadJob both blocks overlapping loads and drives the loading
 * flag. Bookmark toggles and expanded ids are patched into the local results, because nothing
 * observes the repository here.
 */
package app.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.util.IntentFactory
import data.entity.ConstitutionRepository
import data.entity.ArticleWithBookmark
import data.entity.ArticleWithPath
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SearchArticleViewModel(
    application: Application,
    private val repository: ConstitutionRepository
) : AndroidViewModel(application) {

    private var query = ""
    private val expandedIds = mutableSetOf<Int>()
    /**
     * Becomes false after a page comes back empty, and only submitQuery sets it true again.
     */
    private var hasMore = true

    private val loadJob = MutableLiveData<Job?>(null)
    /**
     * True from the launch of a load until it finishes, fails or is cancelled by a new query.
     */
    val loading: LiveData<Boolean> = loadJob.map { it != null }

    private val mutableResults = MutableLiveData<List<ArticleWithPath>>()
    val results: LiveData<List<ArticleWithPath>>
        get() = mutableResults

    private suspend fun addPathToArticle(article: ArticleWithBookmark): ArticleWithPath {
        val art = article.article
        val path = repository.getCategoryPath(art.parent).joinToString(" > ")
        val newArt = ArticleWithPath(
            art.articleId, art.number, art.title, art.parent,
            art.content, article.hasBookmark, path
        )
        if (newArt.articleId in expandedIds) newArt.isExpanded = true
        return newArt
    }

    fun changeBookmarkState(article: ArticleWithPath) {
        viewModelScope.launch {
            repository.setBookmarked(article.articleId, !article.isBookmarked)
            // Only the toggled item is copied, and its isExpanded is set again from expandedIds.
            mutableResults.value = mutableResults.value?.map {
                if (it.articleId != article.articleId) it
                else it.copy(isBookmarked = !article.isBookmarked).apply { isExpanded = articleId in expandedIds }
            }
        }
    }

    fun loadMoreResults() {
        // Returns while a page is still loading, or once an empty page has ended the results.
        if (!hasMore || loadJob.value != null) return

        loadJob.value = viewModelScope.launch {
            // The current count is the offset, so with 12 items loaded the next call asks for 12
            // items from offset 12.
            val articles = mutableResults.value ?: listOf()

            val result = kotlin.runCatching {
                repository.searchArticles(
                    query, PAGE_SIZE, articles.size
                )
            }
            // A search replaced by a newer one leaves the newer one's job alone
            ensureActive()

            // On failure the job is cleared and hasMore stays as it was, so a later call retries
            // the same offset.
            if (result.isFailure) loadJob.value = null
            else {
                val mapped = result.getOrThrow().map { addPathToArticle(it) }
                mutableResults.value = articles + mapped

                // Only an empty page stops paging, so a short page of 5 out of 12 still allows one
                // more call.
                hasMore = mapped.isNotEmpty()
                loadJob.value = null
            }
        }
    }

    fun setExpanded(article: ArticleWithPath, expanded: Boolean) {
        val id = article.articleId
        if (expanded) expandedIds.add(id)
        else if (id in expandedIds) expandedIds.remove(id)
    }

    fun submitQuery(query: String) {
        // The old job is cancelled before the state is cleared, and its ensureActive check then
        // keeps it from writing into the new search.
        loadJob.value?.cancel()
        loadJob.value = null

        mutableResults.value = listOf()
        hasMore = true

        this.query = query
        // A blank query leaves an empty list and starts no load.
        if (!query.isBlank()) loadMoreResults()
    }

    fun shareArticle(article: ArticleWithPath) {
        viewModelScope.launch {
            val path = repository.getCategoryPath(article.parent).joinToString(" > ")
            val data = "${article.title}\n${article.content}\n[$path]"

            getApplication<Application>().startActivity(
                IntentFactory.createShareIntent(getApplication<Application>(), data)
            )
        }
    }

    companion object {
        private const val PAGE_SIZE = 12
    }
}
