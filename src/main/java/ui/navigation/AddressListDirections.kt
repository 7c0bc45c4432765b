/*
 * Builds NavDirections for leaving the address list, reachable only through the companion because
 * the outer class has a private constructor. The detail action carries an id and title as Bundle
 * arguments and compares by value, while the map action carries no arguments.
 */
package ui.navigation

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.resources.NavIds

/**
 * Navigation directions from the address list screen.
 */
class AddressListDirections private constructor() {

    companion object {
        /**
         * Callers see only NavDirections, since the concrete action type is private.
         */
        fun actionToAddressDetail(addressId: Int, addressTitle: String): NavDirections =
            AddressToDetailAction(addressId, addressTitle)

        fun actionToMap(): NavDirections = ActionOnlyNavDirections(NavIds.addressListAction)
    }

    private class AddressToDetailAction(
        private val addressId: Int,
        private val addressTitle: String
    ) : NavDirections {

        override fun getActionId(): Int = NavIds.addressListToDetail

        /**
         * A fresh Bundle is built on each call, so changing a returned Bundle leaves the stored
         * values alone.
         */
        override fun getArguments(): Bundle {
                val bundle = Bundle()
                bundle.putInt("addressId", addressId)
                bundle.putString("addressTitle", addressTitle)
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddressToDetailAction) return false
            if (addressId != other.addressId) return false
            if (addressTitle != other.addressTitle) return false
            return true
        }

        /**
         * Example: id 2 and a title hashing to 5 give 31*2+5 = 67, so equal actions hash equally.
         */
        override fun hashCode(): Int {
            var result = addressId
            result = 31 * result + addressTitle.hashCode()
            return result
        }

        override fun toString(): String {
            return "AddressListToDetail(addressId=$addressId, addressTitle=$addressTitle)"
        }
    }
}
