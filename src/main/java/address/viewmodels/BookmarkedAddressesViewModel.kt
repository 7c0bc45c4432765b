/*
 * Shows the bookmarked addresses as a paged LiveData list and lets each row flip its bookmark or
 * be shared as text. The paged stream comes from one repository factory, built once when the view
 * model is created.
 */
package address.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.category.AddressRepository
import app.category.CategoryWithAddresses
import app.util.IntentFactory
import kotlinx.coroutines.launch

class BookmarkedAddressesViewModel(
    application: Application,
    private val repository: AddressRepository
) : AndroidViewModel(application) {

    private val pagingConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(20)
        .setPrefetchDistance(1)
        .setInitialLoadSizeHint(20)
        .build()

    /**
     * This stream is built once, with pages of 20 and no placeholders, and bookmark changes come
     * back through it.
     */
    val bookmarkedAddresses: LiveData<PagedList<CategoryWithAddresses>> =
        repository.getBookmarkedAddressesFactory().toLiveData(pagingConfig)

    fun toggleBookmark(item: CategoryWithAddresses) {
        viewModelScope.launch {
            // The value written is the negation of the item's snapshot, and the coroutine is
            // cancelled if the view model is cleared.
            repository.setBookmarked(item.address.id, !item.isBookmarked)
        }
    }

    fun shareAddress(item: CategoryWithAddresses) {
        // The text has three lines: category title, address name, then the postal address in
        // square brackets.
        val shareText = "${item.category.title}\n${item.address.name}\n[${item.address.postalAddress}]"
        val intent = IntentFactory.createShareIntent(getApplication(), shareText)
        getApplication<Application>().startActivity(intent)
    }
}
