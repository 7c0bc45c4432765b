/*
 * Reads theories from TheoryPreview and TheoryWithBookmark. It returns paged previews that are
 * bookmarked, that belong to a category, or whose title matches within a category, and it follows
 * one theory together with its bookmark.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import app.data.TheoryPreview
import app.data.TheoryWithBookmark

@Dao
interface TheoryDao {
    @Query("SELECT * FROM TheoryPreview WHERE BookmarkID IS NOT NULL")
    fun getBookmarkedPreviews(): DataSource.Factory<Int, TheoryPreview>

    @Query("SELECT * FROM TheoryPreview WHERE CategoryID = :categoryId")
    fun getPreviewsByCategory(categoryId: Int): DataSource.Factory<Int, TheoryPreview>

    @Query("SELECT * FROM TheoryPreview WHERE CategoryID = :categoryId AND Title LIKE '%' || :query || '%'")
    fun searchPreviews(categoryId: Int, query: String): DataSource.Factory<Int, TheoryPreview>

    /**
     * Holds null while no row has this id.
     */
    @Query("SELECT * FROM TheoryWithBookmark WHERE TheoryID = :theoryId")
    fun getTheoryWithBookmark(theoryId: Int): LiveData<TheoryWithBookmark>
}
