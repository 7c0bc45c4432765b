/*
 * Serves bookmarked theory previews as paged LiveData and lets the UI toggle or share one.
 * Toggling writes through the repository in viewModelScope; sharing builds text and starts a share
 * activity from the application context.
 */
package judgments.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.data.JudgmentRepository
import app.data.TheoryPreview
import app.settings.ResourceProvider
import app.util.IntentFactory
import d6.StringIds
import kotlinx.coroutines.launch

internal class BookmarkedJudgmentsViewModel(
    application: Application,
    private val repository: JudgmentRepository,
    private val resourceProvider: ResourceProvider
) : AndroidViewModel(application) {

    /**
     * No placeholders; the next page of 20 loads once the list is one item from the loaded end.
     */
    private val pagingConfig: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .setPrefetchDistance(1)
            .setInitialLoadSizeHint(20)
            .build()
    val pagedJudgments = repository.getBookmarkedTheoryPreviews().toLiveData(pagingConfig)

    fun changeBookmarkState(item: TheoryPreview) {
        // Sends the inverse flag, so hasBookmark true stores false.
        viewModelScope.launch { repository.setBookmark(item.id, !item.hasBookmark) }
    }

    fun shareItem(item: TheoryPreview) {
        val shareWith = resourceProvider.getString(StringIds.share)
        val itemToShare = "${item.title}\n[$shareWith]"
        getApplication<Application>().run { startActivity(IntentFactory.createShareIntent(this, itemToShare)) }
    }
}
