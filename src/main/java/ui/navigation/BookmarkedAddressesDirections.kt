/*
 * Builds the navigation action from the bookmarked-addresses screen to an address: the companion
 * factory wraps the id and title in a private NavDirections whose getArguments writes them under
 * the same keys that AddressDetailFragmentArgs.fromBundle reads. The private constructor leaves
 * the factory as the only entry point.
 */
package ui.navigation

import android.os.Bundle

import androidx.navigation.NavDirections

import app.resources.NavIds

/**
 * Small directions facade for the bookmarked-addresses screen.
 */
class BookmarkedAddressesDirections private constructor() {

    companion object {
        fun actionToAddress(addressId: Int, addressTitle: String): NavDirections {
            return BookmarkedToAddressAction(addressId, addressTitle)
        }
    }

    private class BookmarkedToAddressAction(
        private val addressId: Int,
        private val addressTitle: String
    ) : NavDirections {

        override fun getActionId(): Int = NavIds.bookmarkedAddressesToAddress

        /**
         * A new Bundle is built on each call; renaming either key here without changing fromBundle
         * makes the receiving side throw for a missing argument.
         */
        override fun getArguments(): Bundle {
                val bundle = Bundle()
                bundle.putInt("addressId", addressId)
                bundle.putString("addressTitle", addressTitle)
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BookmarkedToAddressAction) return false
            if (addressId != other.addressId) return false
            if (addressTitle != other.addressTitle) return false
            return true
        }

        override fun hashCode(): Int {
            var result = addressId
            result = 31 * result + addressTitle.hashCode()
            return result
        }

        override fun toString(): String {
            return "BookmarkedAddressesToAddress(addressId=$addressId, addressTitle=$addressTitle)"
        }
    }
}
