/*
 * Reads an article's id and title back from the navigation arguments bundle that ArticleDirections
 * writes, and throws when either is missing.
 */
package ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ArticleFragmentArgs(
    val articleId: Int,
    val articleTitle: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
            bundle.classLoader = ArticleFragmentArgs::class.java.classLoader
            // getInt gives 0 for an absent key, so the key is checked first.
            if (!bundle.containsKey("articleId")) {
                throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
            }
            val articleTitle = bundle.getString("articleTitle")
                ?: throw IllegalArgumentException("Argument \"articleTitle\" is marked as non-null but was passed a null value.")
            return ArticleFragmentArgs(bundle.getInt("articleId"), articleTitle)
        }
    }
}
