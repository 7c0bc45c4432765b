/*
 * Serves the server's answered questions to a screen as a paged list of ten per page, loaded
 * through the repository's getQuestions. The paged list, its error and its loading flag all come
 * from the factory's current data source. retry invalidates that source so paging builds a new one
 * and loads again, and the error and loading values follow whichever source the factory holds.
 */
package question.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.model.Question
import app.network.PageDataSource
import app.util.IntentFactory
import question.repository.QuestionRepository

class QuestionViewModel(application: Application, repository: QuestionRepository) : AndroidViewModel(application) {

    /**
     * The factory calls repository::getQuestions with a page number and PAGE_SIZE for each page
     * the list asks for.
     */
    private val dataSourceFactory = PageDataSource.Factory(PAGE_SIZE, repository::getQuestions)

    val pagedQuestions: LiveData<PagedList<Question>> = dataSourceFactory.toLiveData(
        Config(pageSize = PAGE_SIZE, initialLoadSizeHint = PAGE_SIZE, enablePlaceholders = false)
    )

    /**
     * switchMap re-subscribes whenever the factory's source changes, so observers keep the same
     * LiveData across retries.
     */
    val errorMessage: LiveData<Exception> = dataSourceFactory.source.switchMap { it.error }
    val isLoading: LiveData<Boolean> = dataSourceFactory.source.switchMap { it.loading }

    fun retry() {
        // Does nothing when no source has been created yet.
        dataSourceFactory.source.value?.invalidate()
    }

    /** Shares the question's title and the address of its answer. */
    fun shareQuestion(question: Question) {
        getApplication<Application>().startActivity(
            IntentFactory.createShareIntent(getApplication(), "${question.title}\n${question.webLinkUrl}")
        )
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
