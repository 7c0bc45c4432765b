/*
 * Builds the two argument-free navigation actions from the loader screen, to the bookmarks or to
 * the categories, using action ids from NavIds.
 */
package dao

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import d6.NavIds

class LoaderFragmentDirections private constructor() {
    companion object {
        fun actionShowBookmarks(): NavDirections = ActionOnlyNavDirections(NavIds.judgmentLoaderToBookmarks)

        fun actionShowCategories(): NavDirections = ActionOnlyNavDirections(NavIds.judgmentLoaderToCategories)
    }
}
