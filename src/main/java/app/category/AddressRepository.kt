/*
 * Gives access to categories and their addresses in three shapes: paging factories for full lists,
 * category lists, bookmarks and searches; LiveData for a category, all categories or one address;
 * and suspend calls for the one-time category list and the bookmark toggle.
 */
package app.category

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

interface AddressRepository {

    fun getAddressesFactoryByCategory(categoryId: Int): DataSource.Factory<Int, CategoryWithAddresses>

    fun getBookmarkedAddressesFactory(): DataSource.Factory<Int, CategoryWithAddresses>

    fun searchAddressesInCategory(categoryId: Int, query: String): DataSource.Factory<Int, CategoryWithAddresses>

    fun getCategoryWithAddresses(categoryId: Int): LiveData<List<CategoryWithAddresses>>

    fun getAllAddressesFactory(): DataSource.Factory<Int, CategoryWithAddresses>

    fun getAllCategoriesWithAddresses(): LiveData<List<CategoryWithAddresses>>

    fun getAddressLiveData(addressId: Int): LiveData<CategoryWithAddresses>

    fun searchAddresses(query: String): DataSource.Factory<Int, CategoryWithAddresses>

    suspend fun loadCategories(): List<Category>

    suspend fun setBookmarked(addressId: Int, bookmarked: Boolean)
}
