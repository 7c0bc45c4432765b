/*
 * Builds the navigation action from the bookmarked list to one judgment. toDetail wraps the id in
 * a private NavDirections whose arguments carry it under the "judgmentId" key that
 * JudgmentDetailFragmentArgs.fromBundle requires.
 */
package judgments.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import d6.NavIds

class BookmarkedNavActions {

    companion object {

        // Creates the navigation action to the specified judgment.
        fun toDetail(judgmentId: Int): NavDirections = BookmarkedJudgmentsToDetailAction(judgmentId)

    }

    private class BookmarkedJudgmentsToDetailAction(private val judgmentId: Int) : NavDirections {
        override fun getActionId(): Int = NavIds.bookmarkedJudgmentsToDetail

        override fun getArguments(): Bundle = Bundle().apply {
            putInt("judgmentId", judgmentId)
        }

        /**
         * Equality and the hash depend on judgmentId alone, so two actions for the same judgment
         * are interchangeable.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is BookmarkedJudgmentsToDetailAction) {
                return false
            }
            return judgmentId == other.judgmentId
        }

        override fun hashCode(): Int = judgmentId

        override fun toString(): String = "BookmarkedJudgmentsToDetail(judgmentId=$judgmentId)"

    }

}
