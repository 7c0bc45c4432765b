/*
 * Rebuilds phone and timeoutMillis from the same bundle keys that
 * RegisterDirections.actionToVerification writes.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class OtpFragmentArgs(
    val phone: String,
    val timeoutMillis: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpFragmentArgs {
            bundle.classLoader = OtpFragmentArgs::class.java.classLoader
            val phone = bundle.getString("phone")
                ?: throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            // getLong returns 0 for an absent key, so without this check a missing timeout would
            // read as 0 ms instead of failing.
            if (!bundle.containsKey("timeoutMillis")) {
                throw IllegalArgumentException("Required argument \"timeoutMillis\" is missing and does not have an android:defaultValue")
            }
            return OtpFragmentArgs(phone, bundle.getLong("timeoutMillis"))
        }
    }
}
