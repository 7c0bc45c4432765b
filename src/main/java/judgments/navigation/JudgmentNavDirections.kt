package judgments.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import d6.NavIds

class JudgmentNavDirections {

    companion object {

        // Creates the navigation action to the specified judgment.
        fun toDetail(judgmentId: Int): NavDirections = JudgmentListToDetailAction(judgmentId)

        // Creates the navigation action to the list of judgment categories.
        fun toCategories(): NavDirections = ActionOnlyNavDirections(NavIds.judgmentCategories)

        // Creates the navigation action to the premium upsell, when no trial of the judgments is left.
        fun toPremium(): NavDirections = ActionOnlyNavDirections(NavIds.judgmentListToPremium)

    }

    private class JudgmentListToDetailAction(private val judgmentId: Int) : NavDirections {
        override fun getActionId(): Int = NavIds.judgmentListToDetail

        override fun getArguments(): Bundle = Bundle().apply {
            putInt("judgmentId", judgmentId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is JudgmentListToDetailAction) {
                return false
            }
            return judgmentId == other.judgmentId
        }

        override fun hashCode(): Int = judgmentId

        override fun toString(): String = "JudgmentListToDetail(judgmentId=$judgmentId)"
    }

}
