/*
 * Reads the articles screen's navigation arguments from a Bundle: parentId is required and a
 * missing key throws, while a missing showAllArticles means false.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ArticlesFragmentArgs(
    val parentId: Int,
    val showAllArticles: Boolean
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticlesFragmentArgs {
            bundle.classLoader = ArticlesFragmentArgs::class.java.classLoader
            val __parentId: Int
            // The key is checked first because getInt returns 0 for an absent key, which would
            // hide the missing key.
            if (bundle.containsKey("parentId")) {
                __parentId = bundle.getInt("parentId")
            } else {
                throw IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue")
            }
            val __showAllArticles: Boolean
            if (bundle.containsKey("showAllArticles")) {
                __showAllArticles = bundle.getBoolean("showAllArticles")
            } else {
                // For example, a bundle holding only parentId=5 yields ArticlesFragmentArgs(5,
                // false).
                __showAllArticles = false
            }
            return ArticlesFragmentArgs(__parentId, __showAllArticles)
        }
    }
}
