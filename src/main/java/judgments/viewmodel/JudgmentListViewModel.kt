/*
 * searchQuery drives theories. Each new query value replaces the paged source with either the
 * whole category or a title search, paged with the shared config. The bookmark and share functions
 * act on a single row.
 */
package judgments.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.data.JudgmentRepository
import app.data.TheoryPreview
import app.settings.ResourceProvider
import app.util.IntentFactory
import d6.StringIds
import kotlinx.coroutines.launch

/** The judgments of one category, all of them or those whose title holds [searchQuery]. */
internal class JudgmentListViewModel(
    application: Application,
    private val categoryId: Int,
    private val repository: JudgmentRepository,
    private val resourceProvider: ResourceProvider
) : AndroidViewModel(application) {

    /**
     * Pages of 20 with no placeholders. The first load is one page, and a prefetch distance of 1
     * fetches the next page only when the last loaded item comes into view.
     */
    private val pagingConfig: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .setPrefetchDistance(1)
            .setInitialLoadSizeHint(20)
            .build()
    /**
     * Starts empty, so the first emission loads the whole category.
     */
    val searchQuery = MutableLiveData("")
    val theories: LiveData<PagedList<TheoryPreview>> = Transformations.switchMap(searchQuery) { query ->
        val judgments = if (query.isBlank()) {
            repository.getTheoryPreviewsByCategory(categoryId)
        } else {
            repository.searchTheories(categoryId, query)
        }
        judgments.toLiveData(pagingConfig)
    }

    fun changeBookmarkState(item: TheoryPreview) {
        // Writes the opposite of the row's current hasBookmark: a row showing true is
        // unbookmarked.
        viewModelScope.launch { repository.setBookmark(item.id, !item.hasBookmark) }
    }

    fun shareTheory(item: TheoryPreview) {
        val shareWith = resourceProvider.getString(StringIds.share)
        // For a title X, the shared text is X, a line break, then the localized share string in
        // square brackets.
        val itemToShare = "${item.title}\n[$shareWith]"
        getApplication<Application>().run { startActivity(IntentFactory.createShareIntent(this, itemToShare)) }
    }
}
