/*
 * Keeps the address-list screen's selection, which is an optional category and a search text held
 * as one pair, and turns it into LiveData streams of addresses. Each setter replaces the whole
 * pair, and the switchMap streams re-run on every change. A bookmark toggle writes through the
 * repository on a coroutine. Sharing builds a text intent and starts it from the application
 * context.
 */
package address.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.category.AddressRepository
import app.category.Category
import app.category.CategoryWithAddresses
import app.util.IntentFactory
import kotlinx.coroutines.launch

// AddressSharedViewModel holds the application context so it can launch share
// intents internally.

class AddressSharedViewModel(
    application: Application,
    private val repository: AddressRepository
) : AndroidViewModel(application) {

    /**
     * First holds the category, where null means all categories, and second holds the search text;
     * both setters copy the other half forward so neither input is lost.
     */
    private val _selectionState = MutableLiveData(Pair<Category?, String?>(null, ""))

    /**
     * The lazy builder loads categories once, on first access, and emits that single list;
     * category or search changes do not reload it.
     */
    val categories: LiveData<List<Category>> by lazy {
        liveData { emit(repository.loadCategories()) }
    }

    /**
     * Pages of 20 with no placeholders; the next page loads when the list comes within 1 item of
     * the loaded end.
     */
    private val pagingConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(20)
        .setPrefetchDistance(1)
        .setInitialLoadSizeHint(20)
        .build()

    /**
     * This stream ignores the search text, but a search-only change still emits a new pair, so the
     * lambda re-runs and queries the repository again.
     */
    val addressesByCategory: LiveData<List<CategoryWithAddresses>> =
        _selectionState.switchMap { (category, _) ->
            if (category == null) repository.getAllCategoriesWithAddresses()
            else repository.getCategoryWithAddresses(category.id)
        }

    /**
     * Four queries: no category and blank text gives all addresses, no category with text such as
     * "park" searches everywhere, and a category narrows each case to category.id.
     */
    val pagedAddresses: LiveData<PagedList<CategoryWithAddresses>> =
        _selectionState.switchMap<Pair<Category?, String?>, PagedList<CategoryWithAddresses>> { (category, searchText) ->
            when {
                category == null -> when {
                    searchText.isNullOrBlank() -> repository.getAllAddressesFactory()
                        .toLiveData(pagingConfig)

                    else -> repository.searchAddresses(searchText)
                        .toLiveData(pagingConfig)
                }

                searchText.isNullOrBlank() -> repository.getAddressesFactoryByCategory(category.id)
                    .toLiveData(pagingConfig)

                else -> repository.searchAddressesInCategory(category.id, searchText)
                    .toLiveData(pagingConfig)
            }
        }

    /**
     * This is read synchronously, so it gives null both when no category is chosen and before any
     * value exists.
     */
    val selectedCategory: Category? get() = _selectionState.value?.first

    /**
     * Each access builds a new mapped LiveData, so an observer should keep the instance it got.
     */
    val selectedCategoryLiveData: LiveData<Category?>
        get() = _selectionState.map { it.first }

    /**
     * This uses a LiveData value write, so it must run on the main thread.
     */
    fun setSelectedCategory(category: Category?) {
        val currentSearchText = _selectionState.value?.second
        _selectionState.value = Pair(category, currentSearchText)
    }

    fun setSearchText(searchText: String) {
        val currentCategory = _selectionState.value?.first
        _selectionState.value = Pair(currentCategory, searchText)
    }

    fun toggleBookmark(item: CategoryWithAddresses) {
        // The new state is the negation of the item's snapshot, so a stale item flips the flag
        // back; the launch ends if the view model is cleared.
        viewModelScope.launch { repository.setBookmarked(item.address.id, !item.isBookmarked) }
    }

    /**
     * Starts the share intent built from the item's category, name and postal address.
     */
    fun shareAddress(item: CategoryWithAddresses) {
        // The result is three lines: the category title, the address name, and the postal address
        // in square brackets.
        val shareText = "${item.category.title}\n${item.address.name}\n[${item.address.postalAddress}]"
        val intent = IntentFactory.createShareIntent(getApplication(), shareText)
        getApplication<Application>().startActivity(intent)
    }
}
