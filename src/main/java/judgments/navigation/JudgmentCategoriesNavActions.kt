/*
 * Builds the navigation action from the category screen to one category's judgment list. toList
 * wraps the id and title in a private NavDirections, which puts them in a bundle under the keys
 * that JudgmentListFragmentArgs.fromBundle reads back.
 */
package judgments.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import d6.NavIds

class JudgmentCategoriesNavActions {

    companion object {

        // Creates the navigation action to the specified judgment category.
        fun toList(categoryId: Int, categoryTitle: String): NavDirections =
                JudgmentCategoriesToListAction(categoryId, categoryTitle)

    }

    private class JudgmentCategoriesToListAction(
            private val categoryId: Int,
            private val categoryTitle: String
    ) : NavDirections {
        override fun getActionId(): Int = NavIds.judgmentCategoriesToList

        override fun getArguments(): Bundle = Bundle().apply {
            putInt("categoryId", categoryId)
            // The title is stored under "categoryTitle", and renaming either key here breaks
            // fromBundle on the receiving side.
            putString("categoryTitle", categoryTitle)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is JudgmentCategoriesToListAction) {
                return false
            }
            return categoryId == other.categoryId && categoryTitle == other.categoryTitle
        }

        /**
         * Mixes both fields to match equals: categoryId 2 gives 62 plus the title's hash, and Int
         * overflow wraps silently.
         */
        override fun hashCode(): Int = categoryId * 31 + categoryTitle.hashCode()

        override fun toString(): String = "JudgmentCategoriesToList(categoryId=$categoryId, categoryTitle=$categoryTitle)"
    }

}
