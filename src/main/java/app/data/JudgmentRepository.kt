package app.data

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

/** The unifying judgments (theories), their categories and bookmarks, as the view models read them. */
interface JudgmentRepository {
    fun getCategories(): LiveData<List<Category>>

    /**
     * Paged sources: the paging library asks the factory for a new source after each invalidation.
     */
    fun getBookmarkedTheoryPreviews(): DataSource.Factory<Int, TheoryPreview>

    /**
     * Same paging contract, limited to one category.
     */
    fun getTheoryPreviewsByCategory(categoryId: Int): DataSource.Factory<Int, TheoryPreview>

    /** The judgments of a category whose title holds [query]. */
    fun searchTheories(categoryId: Int, query: String): DataSource.Factory<Int, TheoryPreview>

    fun getTheoryWithBookmark(theoryId: Int): LiveData<TheoryWithBookmark>

    suspend fun setBookmark(theoryId: Int, isBookmarked: Boolean)
}
