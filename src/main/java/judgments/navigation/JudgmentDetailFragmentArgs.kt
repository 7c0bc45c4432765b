/*
 * Recovers the judgment id that a detail screen was opened with. It turns the bundle built by
 * BookmarkedNavActions into a typed value that compares and hashes by that id.
 */
package judgments.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

class JudgmentDetailFragmentArgs(val judgmentId: Int) : NavArgs {

    companion object {

        // Creates instance of navigation parameters using the specified bundle.
        @JvmStatic
        fun fromBundle(bundle: Bundle): JudgmentDetailFragmentArgs {
            // Sets the class loader before reading so that any parcelled values unmarshal with
            // this app's classes.
            bundle.classLoader = JudgmentDetailFragmentArgs::class.java.classLoader

            // Checked explicitly because getInt returns 0 for a missing key, and that 0 would pass
            // as a real id.
            if (!bundle.containsKey("judgmentId")) {
                throw IllegalArgumentException("Required argument \"judgmentId\" is missing and does not have" +
                        " an android:defaultValue")
            }
            val judgmentId = bundle.getInt("judgmentId")

            return JudgmentDetailFragmentArgs(judgmentId)
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JudgmentDetailFragmentArgs) {
            return false
        }
        return judgmentId == other.judgmentId
    }

    override fun hashCode(): Int = judgmentId

    override fun toString(): String = "JudgmentDetailFragmentArgs(judgmentId=$judgmentId)"

}
