package app.category

import app.category.dao.BookmarkDao
import app.category.dao.CategoryAddressDao

class AddressRepositoryImpl(
    private val addressDao: CategoryAddressDao,
    private val bookmarkDao: BookmarkDao
) : AddressRepository {

    override fun getAddressesByCategory(categoryId: Int) =
        addressDao.findByCategory(categoryId)

    override fun getAllAddresses() = addressDao.findBookmarked()

    override fun searchAddressesByCategory(
        categoryId: Int,
        query: String
    ) = addressDao.searchInCategory(categoryId, query)

    override fun getAddressesLiveByCategory(categoryId: Int) =
        addressDao.observeByCategory(categoryId)

    override fun getAllAddressesFactory() = addressDao.loadAll()

    override fun getAllAddressesLive() = addressDao.observeAll()

    override fun getAddressLiveById(addressId: Int) =
        addressDao.observeByAddressId(addressId)

    override fun searchAddresses(query: String) =
        addressDao.searchAll(query)

    override suspend fun getAllCategories() = addressDao.getAllCategories()

    override suspend fun updateBookmark(addressId: Int, bookmarked: Boolean) {
        val bookmark = Bookmark(addressId)
        if (bookmarked) bookmarkDao.insertBookmark(bookmark)
        else bookmarkDao.deleteBookmark(bookmark)
    }
}
