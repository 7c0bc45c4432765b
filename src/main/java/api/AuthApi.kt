/*
 * Declares the sign-up calls as Retrofit form posts, with each parameter sent as one form-encoded
 * field. As suspend functions they return the parsed body on success and throw HttpException on an
 * error status. Registering, asking for a code and verifying it all send the phone number;
 * verifyOtp and registerToken also send the push token.
 */
package api

import app.model.UserModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Sign-up with a one-time code sent by SMS, and the push token of a signed-in user. */
interface AuthApi {

    @FormUrlEncoded
    @POST("auth/register")
    suspend fun register(
        @Field("phone") phone: String,
        @Field("isPasswordAuth") isPasswordAuth: Int,
        @Field("market") market: String
    ): UserModel

    @FormUrlEncoded
    @POST("auth/code")
    suspend fun requestOtp(
        @Field("phone") phone: String,
        @Field("isPasswordAuth") isPasswordAuth: Int,
        @Field("language") language: String
    ): OtpResponse

    @FormUrlEncoded
    @POST("auth/verify")
    suspend fun verifyOtp(
        @Field("code") code: String,
        @Field("phone") phone: String,
        @Field("fcmToken") fcmToken: String
    ): VerifyResponse

    @FormUrlEncoded
    @POST("auth/token")
    suspend fun registerToken(@Field("userName") userName: String, @Field("fcmToken") fcmToken: String)
}

data class OtpResponse(val code: Int)

data class VerifyResponse(val result: VerifyResult)

data class VerifyResult(val code: Int, val message: String)
