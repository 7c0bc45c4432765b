/*
 * Recovers the category id and title that a judgment list screen was opened with, rebuilding them
 * from the bundle filled by JudgmentCategoriesNavActions. fromBundle fails unless both keys are
 * present, and equality, hash and text form all use both fields.
 */
package judgments.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

class JudgmentListFragmentArgs(
        val categoryId: Int,
        private val categoryTitle: String
) : NavArgs {

    companion object {

        // Creates instance of navigation parameters using the specified bundle.
        @JvmStatic
        fun fromBundle(bundle: Bundle): JudgmentListFragmentArgs {
            bundle.classLoader = JudgmentListFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("categoryId")) {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have" +
                        " an android:defaultValue")
            }
            val categoryId = bundle.getInt("categoryId")

            if (!bundle.containsKey("categoryTitle")) {
                throw IllegalArgumentException("Required argument \"categoryTitle\" is missing and does not have" +
                        " an android:defaultValue")
            }
            // A key that is present but mapped to null gets past the containsKey check above, so
            // null is rejected here separately.
            val categoryTitle = bundle.getString("categoryTitle")
                    ?: throw IllegalArgumentException("Argument \"categoryTitle\" is marked as non-null but was passed a null value.")

            return JudgmentListFragmentArgs(categoryId, categoryTitle)
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JudgmentListFragmentArgs) {
            return false
        }
        return categoryId == other.categoryId && categoryTitle == other.categoryTitle
    }

    /**
     * Uses the same scheme as the action: categoryId 3 yields 93 plus the title's hash.
     */
    override fun hashCode(): Int = categoryId * 31 + categoryTitle.hashCode()

    override fun toString(): String = "JudgmentListFragmentArgs(categoryId=$categoryId, categoryTitle=$categoryTitle)"

}
