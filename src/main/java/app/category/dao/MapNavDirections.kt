/*
 * Holds navigation actions without arguments, each wrapping one action ID from app.R; the private
 * constructor leaves only the companion factories for use.
 */
package app.category.dao

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MapNavDirections private constructor() {
    companion object {
        fun actionShowBookmarks(): NavDirections = ActionOnlyNavDirections(app.R.id.action_first)

        fun actionShowAll(): NavDirections = ActionOnlyNavDirections(app.R.id.action_second)
    }
}
