/*
 * Rebuilds title and url from a bundle. url is required, and a missing or null one throws
 * IllegalArgumentException; title may be absent and then stays null.
 */
package q5

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuestionAnswerArgs(
    val title: String?,
    val url: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionAnswerArgs {
            bundle.classLoader = QuestionAnswerArgs::class.java.classLoader
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return QuestionAnswerArgs(bundle.getString("title"), url)
        }
    }
}
