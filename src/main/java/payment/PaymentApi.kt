/*
 * Asks the server, by user name, whether premium has been purchased.
 */
package payment

import retrofit2.http.GET
import retrofit2.http.Query

interface PaymentApi {

    @GET("payment/status")
    suspend fun getStatus(@Query("user") userName: String): PurchaseStatus
}

data class PurchaseStatus(val purchased: Boolean)
