package dao

import android.os.Bundle
import androidx.navigation.NavArgs

/** The argument of JudgmentDatabaseLoaderFragment: [value] true opens the bookmarked judgments, false the categories. */
data class LoaderFragmentArgs(
    val value: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoaderFragmentArgs {
            bundle.classLoader = LoaderFragmentArgs::class.java.classLoader
            val __value : Boolean
            if (bundle.containsKey("value")) {
                __value = bundle.getBoolean("value")
            } else {
                __value = false
            }
            return LoaderFragmentArgs(__value)
        }
    }
}
