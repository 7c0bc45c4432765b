package app.di

import app.di2.Cancellable
import app.util.TrialUtils
import payment.PaymentService

/** Brings the stored premium flag in line with the server's purchase status; offline it stays as it was. */
class PaymentCancellable(private val paymentService: PaymentService) : Cancellable {

    override suspend fun awaitResult() {
        runCatching {
            paymentService.connect()
            TrialUtils.setPremium(paymentService.isPurchased())
        }
    }

    override fun dispose() = paymentService.release()
}
