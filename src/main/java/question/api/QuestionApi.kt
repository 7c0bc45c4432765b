package question.api

import app.model.Question
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The answered legal questions on the app's server, newest first. */
interface QuestionApi {
    @GET("questions")
    fun getQuestions(@Query("page") page: Int, @Query("per_page") perPage: Int): Call<List<Question>>
}
