package dao

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import d6.NavIds

class LoaderFragmentDirections private constructor() {
    companion object {
        fun actionTrue(): NavDirections = ActionOnlyNavDirections(NavIds.judgmentLoaderToBookmarks)

        fun actionFalse(): NavDirections = ActionOnlyNavDirections(NavIds.judgmentLoaderToCategories)
    }
}
