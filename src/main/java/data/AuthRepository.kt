/*
 * Passes each sign-up, one-time-code and push-token call unchanged to AuthApi and returns its
 * result, with no caching, mapping or error handling of its own.
 */
package data

import api.AuthApi

/** The sign-up calls of the app's server. */
class AuthRepository(private val api: AuthApi) {

    suspend fun register(phone: String, isPasswordAuth: Int, market: String) =
        api.register(phone, isPasswordAuth, market)

    suspend fun requestOtp(phone: String, isPasswordAuth: Int, language: String) =
        api.requestOtp(phone, isPasswordAuth, language)

    suspend fun verifyOtp(code: String, phone: String, fcmToken: String) = api.verifyOtp(code, phone, fcmToken)

    suspend fun registerToken(userName: String, fcmToken: String) = api.registerToken(userName, fcmToken)
}
