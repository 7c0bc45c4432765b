/*
 * Reads addresses joined with their category from CatWithAddresses, plus the plain Category table.
 * Each filter comes in the shape its caller needs: paging factories for lists and searches,
 * LiveData for observed results, and a suspend call for the one-time category list.
 */
package app.category.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import app.category.Category
import app.category.CategoryWithAddresses

@Dao
interface CategoryAddressDao {
    @Query("SELECT * FROM CatWithAddresses")
    fun loadAll(): DataSource.Factory<Int, CategoryWithAddresses>
    @Query("SELECT * FROM CatWithAddresses")
    fun observeAll(): LiveData<List<CategoryWithAddresses>>
    @Query("\n        SELECT * \n        FROM CatWithAddresses\n        WHERE CategoryID == :categoryId\n        ")
    fun observeByCategory(categoryId: Int): LiveData<List<CategoryWithAddresses>>
    /**
     * Matches the query anywhere in the name or the postal address; % and _ typed by the user act
     * as LIKE wildcards, and SQLite's LIKE ignores case only for ASCII letters.
     */
    @Query("\n        SELECT *\n        FROM CatWithAddresses\n        WHERE Name LIKE '%' || :query || '%'\n        OR PostalAddress LIKE '%' || :query || '%'\n        ")
    fun searchAll(query: String): DataSource.Factory<Int, CategoryWithAddresses>
    /**
     * The parentheses keep the category filter on both text matches; without them AND binds first,
     * and postal-address matches from every category would come back.
     */
    @Query("\n        SELECT *\n        FROM CatWithAddresses \n        WHERE CategoryID == :categoryId \n        AND(Name LIKE '%' || :query || '%'\n        OR PostalAddress LIKE '%' || :query || '%')\n        ")
    fun searchInCategory(categoryId: Int, query: String): DataSource.Factory<Int, CategoryWithAddresses>
    @Query("\n        SELECT * \n        FROM CatWithAddresses\n        WHERE CategoryID == :categoryId\n        ")
    fun findByCategory(categoryId: Int): DataSource.Factory<Int, CategoryWithAddresses>
    @Query("\n        SELECT *\n        FROM CatWithAddresses\n        WHERE AddressID = :addressId\n    ")
    fun observeByAddressId(addressId: Int): LiveData<CategoryWithAddresses>

    @Query("SELECT * FROM Category")
    suspend fun getAllCategories(): List<Category>
    @Query("\n        SELECT *\n        FROM CatWithAddresses\n        WHERE BookmarkID IS NOT NULL")
    fun findBookmarked(): DataSource.Factory<Int, CategoryWithAddresses>
}
