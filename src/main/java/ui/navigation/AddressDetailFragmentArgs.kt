/*
 * Holds the two navigation arguments for the address detail screen and rebuilds them from a
 * Bundle. fromBundle requires both keys, the int addressId and a non-null String addressTitle, and
 * throws IllegalArgumentException when either key is absent or the title is null; equality, hash
 * and text form all cover both fields.
 */
package ui.navigation

import android.os.Bundle

import androidx.navigation.NavArgs

class AddressDetailFragmentArgs(
    val addressId: Int,
    private val addressTitle: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressDetailFragmentArgs {
            bundle.classLoader = AddressDetailFragmentArgs::class.java.classLoader
            val addressId = if (bundle.containsKey("addressId")) {
                bundle.getInt("addressId")
            } else {
                throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
            }
            val addressTitle = if (bundle.containsKey("addressTitle")) {
                bundle.getString("addressTitle") ?: throw IllegalArgumentException("Argument \"addressTitle\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"addressTitle\" is missing and does not have an android:defaultValue")
            }
            return AddressDetailFragmentArgs(addressId, addressTitle)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressDetailFragmentArgs) return false
        if (addressId != other.addressId) return false
        if (addressTitle != other.addressTitle) return false
        return true
    }

    /**
     * Combines the fields like a data-class hash: addressId 5 with a title hashing to h gives 155
     * + h, so arguments that compare equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = addressId
        result = 31 * result + addressTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressDetailFragmentArgs(addressId=$addressId, addressTitle=$addressTitle)"
    }
}
