/*
 * Rebuilds the article-categories screen's navigation argument from a Bundle, using parentId 1
 * when the key is absent.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ArticleCategoriesFragmentArgs(
    val parentId: Int = 1
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleCategoriesFragmentArgs {
            bundle.classLoader = ArticleCategoriesFragmentArgs::class.java.classLoader
            val __parentId: Int
            if (bundle.containsKey("parentId")) {
                __parentId = bundle.getInt("parentId")
            } else {
                // Matches the constructor default, so both paths yield 1.
                __parentId = 1
            }
            return ArticleCategoriesFragmentArgs(__parentId)
        }
    }
}
