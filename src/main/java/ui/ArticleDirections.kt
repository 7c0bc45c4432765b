/*
 * Builds the navigation action from an article to its details: actionToDetails wraps id and title
 * in a NavDirections whose bundle uses the keys ArticleFragmentArgs.fromBundle expects.
 */
package ui

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

class ArticleDirections private constructor() {

    private data class ActionToDetails(
        val articleId: Int,
        val articleTitle: String
    ) : NavDirections {

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            // Renaming these keys makes fromBundle fail on the receiving side.
            bundle.putInt("articleId", this.articleId)
            bundle.putString("articleTitle", this.articleTitle)
            return bundle
        }

        override fun getActionId(): Int = R.id.action_to_details
    }

    companion object {
        fun actionToDetails(articleId: Int, articleTitle: String): NavDirections = ActionToDetails(articleId, articleTitle)
    }
}
