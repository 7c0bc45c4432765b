/*
 * Rebuilds the map database loader fragment's navigation arguments from a Bundle, holding one
 * Boolean flag that becomes false whenever the key is absent.
 */
package app.category.dao

import android.os.Bundle
import androidx.navigation.NavArgs

data class MapDatabaseLoaderFragmentArgs(
    val bookmarksOnly: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapDatabaseLoaderFragmentArgs {
            bundle.classLoader = MapDatabaseLoaderFragmentArgs::class.java.classLoader
            val __bookmarksOnly : Boolean
            // This check keeps a missing key at the same false default as the constructor
            // parameter.
            if (bundle.containsKey("bookmarksOnly")) {
                __bookmarksOnly = bundle.getBoolean("bookmarksOnly")
            } else {
                __bookmarksOnly = false
            }
            return MapDatabaseLoaderFragmentArgs(__bookmarksOnly)
        }
    }
}
