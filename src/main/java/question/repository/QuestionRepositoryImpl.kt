/*
 * Fetches one page of questions by passing page and pageSize straight through as the page and
 * per_page query values.
 */
package question.repository

import app.model.Question
import app.network.execute
import question.api.QuestionApi

class QuestionRepositoryImpl(private val api: QuestionApi) : QuestionRepository {
    override fun getQuestions(page: Int, pageSize: Int): List<Question> = execute(api.getQuestions(page, pageSize))
}
