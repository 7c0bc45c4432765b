/*
 * Builds the answer_question navigation action, putting title and url into its bundle under those
 * keys.
 */
package q5

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvefen.asadi.dadvarzyar.R

class QuestionFragmentDirections private constructor() {

    private data class AnswerQuestion(
        val title: String?,
        val url: String?
    ) : NavDirections {

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("title", this.title)
            bundle.putString("url", this.url)
            return bundle
        }

        override fun getActionId(): Int = R.id.answer_question
    }

    companion object {
        /**
         * A null url is accepted here, but it makes QuestionAnswerArgs.fromBundle, which reads
         * these same keys, throw IllegalArgumentException.
         */
        fun answerQuestion(title: String?, url: String?): NavDirections = AnswerQuestion(title, url)
    }
}
