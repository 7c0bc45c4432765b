package com.telvefen.asadi.dadvarzyar.consultancy.services

import app.model.FormRequest
import app.model.PhoneCounselingBillDTO
import retrofit2.http.Body
import retrofit2.http.POST

/** The server's phone counselling: it keeps the request and answers the bill for the call. */
interface PhoneCounselingService {

    @POST("counseling/phone")
    suspend fun submitForm(@Body request: FormRequest): PhoneCounselingBillDTO
}
