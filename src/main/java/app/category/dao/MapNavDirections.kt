package app.category.dao

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MapNavDirections private constructor() {
    companion object {
        fun actionFirst(): NavDirections = ActionOnlyNavDirections(app.R.id.action_first)

        fun actionSecond(): NavDirections = ActionOnlyNavDirections(app.R.id.action_second)
    }
}
