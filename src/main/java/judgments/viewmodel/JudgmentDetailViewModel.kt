/*
 * Loads one theory with its bookmark flag as LiveData and derives bookmark state, toggling and
 * sharing from it. Both actions read the latest loaded value and do nothing until the LiveData
 * holds one; toggling writes through the repository in viewModelScope.
 */
package judgments.viewmodel

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.data.JudgmentRepository
import app.data.TheoryWithBookmark
import app.settings.ResourceProvider
import app.util.IntentFactory
import d6.StringIds
import kotlinx.coroutines.launch

internal class JudgmentDetailViewModel(
    application: Application,
    judgmentId: Int,
    private val repository: JudgmentRepository,
    private val resourceProvider: ResourceProvider
) : AndroidViewModel(application) {

    val judgment: LiveData<TheoryWithBookmark> = repository.getTheoryWithBookmark(judgmentId)
    /**
     * Because this is a getter, each read builds a new mapped LiveData rather than returning a
     * shared one.
     */
    val bookmarkState: LiveData<Boolean>
        get() = Transformations.map(judgment, BookmarkStateMapper())

    fun changeBookmarkState() {
        if (judgment.value == null) {
            return
        }

        viewModelScope.launch {
            val judgmentId = judgment.value!!.theory.id
            val bookmark = !judgment.value!!.hasBookmark
            repository.setBookmark(judgmentId, bookmark)
        }
    }

    fun shareJudgment() {
        if (judgment.value == null) {
            return
        }

        val theory = judgment.value!!.theory
        val shareWith = resourceProvider.getString(StringIds.share)
        // Content is cut to 250 characters and always followed by an ellipsis, e.g. a
        // 1000-character body shares its first 250 then "...".
        val maxCharCount = 250
        val content = theory.content.take(maxCharCount)
        val itemToShare = "${theory.title}\n$content...\n[$shareWith]"
        getApplication<Application>().run { startActivity(IntentFactory.createShareIntent(this, itemToShare)) }
    }

    /**
     * Maps each emitted TheoryWithBookmark to its hasBookmark flag.
     */
    private class BookmarkStateMapper : Function<TheoryWithBookmark, Boolean> {
        override fun apply(input: TheoryWithBookmark): Boolean = input.hasBookmark
    }
}
