/*
 * Lets the user buy a premium plan through a PaymentService and confirms purchases. The premium
 * button opens PremiumTypeDialogFragment, which sends the chosen plan id back to
 * onPremiumTypeSelected; that method connects the service and either accepts an existing purchase
 * or starts a new one. If the activity is started with a data URI, checkForPaymentCallback checks
 * the URI's isSuccessful flag and then asks the server. On success the premium flag is set and the
 * activity closes a second later; any failure is shown as a snackbar.
 */
package com.telvefen.asadi.dadvarzyar.payment

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import payment.PaymentFailureException
import payment.PaymentFailedException
import payment.PaymentService
import payment.PaymentServiceImpl
import payment.PaymentStrings
import app.util.TrialUtils
import app.util.getUserName
import app.util.showSnackbar
import com.airbnb.lottie.LottieAnimationView
import databinding.PremiumActivityBinding
import kotlinx.coroutines.launch

class PremiumActivity : AppCompatActivity(), PremiumTypeDialogFragment.PremiumTypeDialogListener {
    private lateinit var binding: PremiumActivityBinding
    private lateinit var paymentService: PaymentService

    private fun showMessageRes(@StringRes messageResId: Int) {
        val message = getString(messageResId)
        showMessage(message)
    }

    private fun showMessage(message: String) {
        showSnackbar(binding.mainLayout, message)
    }

    private fun onPaymentSuccess() {
        showMessageRes(PaymentStrings.payment_successful)
        TrialUtils.setPremium(true)
        // The one-second delay keeps the activity on screen, so the success snackbar can be seen
        // before the activity closes.
        finishAfterDelay()
    }

    /**
     * Waits a second before finishing the activity.
     */
    private fun finishAfterDelay() {
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 1000)
    }

    private fun showError(e: Exception) {
        // Only a PaymentFailureException supplies its own string resource; any other exception
        // falls back to the generic error string.
        val messageResId = if (e is PaymentFailureException) e.messageResId else PaymentStrings.error
        showMessageRes(messageResId)
    }

    private fun playLottieAnimation(view: View) {
        // The cast throws unless the clicked view is a LottieAnimationView; onCreate attaches this
        // only to lottieView.
        val lottieAnimationView = view as LottieAnimationView
        lottieAnimationView.playAnimation()
    }

    private fun openPremiumTypeDialog(view: View) {
        val premiumTypeDialogFragment = PremiumTypeDialogFragment()
        // The dialog casts its host activity to PremiumTypeDialogListener, so the chosen plan
        // comes back to onPremiumTypeSelected in this class.
        premiumTypeDialogFragment.show(supportFragmentManager, "dialog")
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progressCircular.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Disabling the button while a request runs stops the plan dialog from being opened again
        // during that request.
        binding.premiumButton.isEnabled = !isLoading
    }

    override fun onPremiumTypeSelected(planId: String) {
        lifecycleScope.launch {
            try {
                setLoading(true)
                showMessageRes(PaymentStrings.processing_payment)
                paymentService.connect()
                // A plan the server already reports as bought counts as success without a second
                // purchase; otherwise only purchase(planId) is called, and this method reports no
                // success itself.
                if (paymentService.isPurchased()) {
                    onPaymentSuccess()
                } else paymentService.purchase(planId)
            } catch (e: Exception) {
                showError(e)
            } finally {
                // The spinner is cleared and the button re-enabled whether the request succeeded,
                // started a purchase or threw.
                setLoading(false)
            }
        }
    }

    private fun checkForPaymentCallback(uri: Uri) {
        lifecycleScope.launch {
            try {
                val isSuccessful = uri.getQueryParameter("isSuccessful")
                // A missing parameter gives null, and any value other than "true" (case ignored),
                // such as "1", fails here before the spinner appears; the finally block still
                // calls setLoading(false), which has no effect here.
                if (isSuccessful?.toBoolean() != true) throw PaymentFailedException("Unsuccessful payment")

                setLoading(true)
                showMessageRes(PaymentStrings.processing_payment)
                paymentService.connect()

                // The URI flag alone is not enough; the server must also report the purchase.
                if (!paymentService.isPurchased()) throw PaymentFailedException("No purchase in server")
                onPaymentSuccess()
            } catch (e: Exception) {
                showError(e)
            } finally {
                setLoading(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.lottieView.setOnClickListener { playLottieAnimation(it) }
        binding.premiumButton.setOnClickListener { openPremiumTypeDialog(it) }
        // The service must be assigned before checkForPaymentCallback below, because its coroutine
        // reads this lateinit field.
        paymentService = PaymentServiceImpl(this, getUserName())

        val data = intent.data
        // Only a launch that carries a data URI is treated as a payment callback.
        if (data != null) checkForPaymentCallback(data)
    }

    override fun onDestroy() {
        paymentService.release()
        super.onDestroy()
    }
}
