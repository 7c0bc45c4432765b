package question.repository

import app.model.Question

interface QuestionRepository {
    /** The questions of [page] (from 1), [pageSize] a page; throws when the server cannot answer. */
    fun getQuestions(page: Int, pageSize: Int): List<Question>
}
