/*
 * The first exception carries a string resource id for display; the second carries plain text.
 */
package payment

import androidx.annotation.StringRes

class PaymentFailureException(@StringRes val messageResId: Int) : Exception()

class PaymentFailedException(message: String) : Exception(message)
