/*
 * Implements JudgmentRepository by passing each read straight to a DAO. Categories come back as
 * LiveData. Theory previews come back as paged DataSource factories, either bookmarked, by
 * category, or by category plus a search query. Bookmarks are written only through setBookmark,
 * which inserts or deletes a Bookmark row built from the theory ID.
 */
package app.data

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import app.data.dao.BookmarkDao
import app.data.dao.CategoryDao
import app.data.dao.TheoryDao

class TheoryRepository(
    private val categoryDao: CategoryDao,
    private val judgmentDao: TheoryDao,
    private val bookmarkDao: BookmarkDao
) : JudgmentRepository {
    override fun getCategories(): LiveData<List<Category>> =
        categoryDao.getAllCategories()

    override fun getBookmarkedTheoryPreviews(): DataSource.Factory<Int, TheoryPreview> =
        judgmentDao.getBookmarkedPreviews()

    override fun getTheoryPreviewsByCategory(categoryId: Int): DataSource.Factory<Int, TheoryPreview> =
            judgmentDao.getPreviewsByCategory(categoryId)

    override fun searchTheories(categoryId: Int, query: String): DataSource.Factory<Int, TheoryPreview> =
        judgmentDao.searchPreviews(categoryId, query)

    override fun getTheoryWithBookmark(theoryId: Int) = judgmentDao.getTheoryWithBookmark(theoryId)

    override suspend fun setBookmark(theoryId: Int, isBookmarked: Boolean) {
        // The same Bookmark value goes to insert or delete, so toggling needs only the theory ID
        // and no lookup of an existing row.
        val entry = Bookmark(theoryId)
        if (isBookmarked)
            bookmarkDao.insertBookmark(entry)
        else bookmarkDao.deleteBookmark(entry)
    }
}
