/*
 * Implements AddressRepository by passing each read straight to CategoryAddressDao and bookmark
 * changes to BookmarkDao. Each read method returns the DAO's result unchanged, whether it is a
 * factory, an observable result or a search result. Only loadCategories and setBookmarked suspend,
 * and a bookmark is set by inserting or deleting a Bookmark row built from the address id.
 */
package app.category

import app.category.dao.BookmarkDao
import app.category.dao.CategoryAddressDao

class AddressRepositoryImpl(
    private val addressDao: CategoryAddressDao,
    private val bookmarkDao: BookmarkDao
) : AddressRepository {

    override fun getAddressesFactoryByCategory(categoryId: Int) =
        addressDao.findByCategory(categoryId)

    override fun getBookmarkedAddressesFactory() = addressDao.findBookmarked()

    override fun searchAddressesInCategory(
        categoryId: Int,
        query: String
    ) = addressDao.searchInCategory(categoryId, query)

    override fun getCategoryWithAddresses(categoryId: Int) =
        addressDao.observeByCategory(categoryId)

    override fun getAllAddressesFactory() = addressDao.loadAll()

    override fun getAllCategoriesWithAddresses() = addressDao.observeAll()

    override fun getAddressLiveData(addressId: Int) =
        addressDao.observeByAddressId(addressId)

    override fun searchAddresses(query: String) =
        addressDao.searchAll(query)

    override suspend fun loadCategories() = addressDao.getAllCategories()

    override suspend fun setBookmarked(addressId: Int, bookmarked: Boolean) {
        // Both branches use the same Bookmark, built from only the address id: true inserts it and
        // false deletes it.
        val bookmark = Bookmark(addressId)
        if (bookmarked) bookmarkDao.insertBookmark(bookmark)
        else bookmarkDao.deleteBookmark(bookmark)
    }
}
