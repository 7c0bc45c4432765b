/*
 * Reads the optional tokenIsExpired flag; a bundle without the key gives false, the same value as
 * the constructor default.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterNavArgs(
    val tokenIsExpired: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterNavArgs {
            bundle.classLoader = RegisterNavArgs::class.java.classLoader
            return RegisterNavArgs(bundle.getBoolean("tokenIsExpired", false))
        }
    }
}
