package service

import app.model.FormRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's server for the legal-service forms: every form is posted in the same envelope ([FormRequest]) and the
 * server keeps it under its form type. The screens call it by these names; a reply other than 2xx throws.
 */
interface FormService {

    @POST("forms")
    suspend fun submitForm(@Body request: FormRequest)

    @POST("forms")
    suspend fun submitTamdid(@Body request: FormRequest)

    @POST("forms")
    suspend fun submitPetition(@Body request: FormRequest)

    @POST("forms")
    suspend fun sendRequest(@Body request: FormRequest)

    @POST("forms")
    suspend fun submitSabtSherkat(@Body request: FormRequest)

    @POST("forms")
    suspend fun submitTaghyirat(@Body request: FormRequest)

    @POST("forms")
    suspend fun submitRequest(@Body request: FormRequest)

    @POST("forms")
    suspend fun submit(@Body request: FormRequest)
}
