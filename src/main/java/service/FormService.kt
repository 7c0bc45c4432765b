package service

import app.model.FormRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's server for the legal-service forms: every form is posted in the same envelope ([FormRequest]) and the
 * server keeps it under its form type. A reply other than 2xx throws.
 */
interface FormService {

    /**
     * No leading slash, so the path resolves under the base URL's own path.
     */
    @POST("forms")
    suspend fun submitForm(@Body request: FormRequest)
}
