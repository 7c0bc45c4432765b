/*
 * Three string ids. error maps to R.string.payment_error, not to a resource named error.
 */
package payment;

import com.telvefen.asadi.dadvarzyar.R;

public final class PaymentStrings {
    public static final int payment_successful = R.string.payment_successful;

    public static final int processing_payment = R.string.processing_payment;

    public static final int error = R.string.payment_error;
}
