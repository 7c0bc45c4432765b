/*
 * Exposes one address with its category as observable data and turns its fields into shared text
 * started from the application context.
 */
package address.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.category.AddressRepository
import app.category.CategoryWithAddresses
import app.util.IntentFactory

class AddressDetailViewModel(
    application: Application,
    addressId: Int,
    private val repository: AddressRepository
) : AndroidViewModel(application) {

    val address: LiveData<CategoryWithAddresses> =
        repository.getAddressLiveData(addressId)

    fun shareAddress() {
        // Throws IllegalStateException while the LiveData holds no value, so call this only after
        // an address has arrived.
        val item = checkNotNull(address.value) { "Address is null" }
        // Name, then bracketed category title, a blank line, then the labelled postal address.
        val shareText = "${item.address.name}\n[${item.category.title}]\n\nنشانی: ${item.address.postalAddress}"
        val intent = IntentFactory.createShareIntent(getApplication(), shareText)
        getApplication<Application>().startActivity(intent)
    }
}
