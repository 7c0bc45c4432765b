/*
 * Builds the NavDirections for three navigation actions: a search action with no arguments, and
 * two actions that put parentId (and, for articles, a showAllArticles flag) into a Bundle. The
 * nested classes and the outer constructor are private, so callers can reach these only through
 * the companion factory.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.articles.R

class CategoryDirections private constructor() {

    private data class ShowSubCategories(
        val parentId: Int = 1
    ) : NavDirections {

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            // The Bundle keys are the argument names the destination reads, so renaming a key here
            // needs the same change on the receiving side.
            bundle.putInt("parentId", this.parentId)
            return bundle
        }

        override fun getActionId(): Int = R.id.show_sub_categories
    }


    private data class ShowArticles(
        val parentId: Int,
        val showAllArticles: Boolean
    ) : NavDirections {

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putInt("parentId", this.parentId)

            bundle.putBoolean(
                "showAllArticles",
                this.showAllArticles
            )
            return bundle
        }

        override fun getActionId(): Int = R.id.show_articles
    }

    companion object DirectionsFactory {

        fun actionToSearch(): NavDirections =
            ActionOnlyNavDirections(R.id.action_without_args)

        fun showSubCategories(parentId: Int): NavDirections =
            ShowSubCategories(parentId)

        /**
         * showAllArticles defaults to false, so showArticles(5) gives action show_articles with a
         * Bundle holding parentId 5 and showAllArticles false.
         */
        fun showArticles(parentId: Int, showAllArticles: Boolean = false): NavDirections =
            ShowArticles(parentId, showAllArticles)
    }
}
