package payment

interface PaymentService {

    suspend fun connect()

    /** Whether the server holds a purchase of premium for this user. */
    suspend fun isPurchased(): Boolean

    /** Opens the payment gateway for [planId]; the gateway returns to PremiumActivity. */
    suspend fun purchase(planId: String)

    fun release()
}
