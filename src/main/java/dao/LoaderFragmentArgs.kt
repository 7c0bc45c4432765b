/*
 * Builds the screen's single navigation argument from a Bundle. A missing key gives false, the
 * same as the constructor default, so an empty Bundle opens the categories.
 */
package dao

import android.os.Bundle
import androidx.navigation.NavArgs

/** The argument of JudgmentDatabaseLoaderFragment: [bookmarksOnly] true opens the bookmarked judgments, false the categories. */
data class LoaderFragmentArgs(
    val bookmarksOnly: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoaderFragmentArgs {
            // Sets the class loader before any value is read, so values are unparcelled with this
            // app's loader.
            bundle.classLoader = LoaderFragmentArgs::class.java.classLoader
            val __bookmarksOnly : Boolean
            if (bundle.containsKey("bookmarksOnly")) {
                __bookmarksOnly = bundle.getBoolean("bookmarksOnly")
            } else {
                __bookmarksOnly = false
            }
            return LoaderFragmentArgs(__bookmarksOnly)
        }
    }
}
