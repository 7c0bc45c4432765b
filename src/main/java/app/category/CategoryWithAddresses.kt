/*
 * Room view joining each Address to its Category, plus its Bookmark when one exists.
 */
package app.category

import androidx.room.DatabaseView
import androidx.room.Embedded
import com.telvefen.asadi.dadvarzyar.map.model.Address

@DatabaseView(
    value = """
        SELECT * 
        FROM Address
        JOIN Category ON ID = CategoryID
        LEFT OUTER JOIN Bookmark ON AddressID = BookmarkID
    """,
    viewName = "CatWithAddresses"
)
data class CategoryWithAddresses(
    @Embedded val category: Category,
    @Embedded val address: Address,
    @Embedded val bookmark: Bookmark?
) {
    /**
     * True only when the left join found a matching bookmark row.
     */
    val isBookmarked: Boolean
        inline get() = bookmark != null
}
