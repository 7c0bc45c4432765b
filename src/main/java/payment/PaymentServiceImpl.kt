/*
 * Checks and starts premium purchases for one user. connect rejects a blank user name, isPurchased
 * asks the server, and purchase opens the gateway URL in whatever app handles it.
 */
package payment

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import app.services.ServiceRegistry
import com.telvefen.asadi.dadvarzyar.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Premium is bought on the web payment gateway; the server keeps each user's purchase. */
class PaymentServiceImpl(
    private val activity: ComponentActivity,
    private val userName: String
) : PaymentService, KoinComponent {

    /**
     * Resolved through Koin on first use, so connect runs without touching the network client.
     */
    private val api by lazy { get<ServiceRegistry>().resolve(PaymentApi::class.java) }

    override suspend fun connect() {
        if (userName.isBlank()) throw PaymentFailureException(R.string.payment_login_required)
    }

    override suspend fun isPurchased(): Boolean = api.getStatus(userName).purchased

    override suspend fun purchase(planId: String) {
        // Uri.Builder encodes the query values: user u1 and plan p1 give base +
        // payment/gateway?user=u1&plan=p1, so server_base_url must end with a slash.
        val gateway = Uri.parse(activity.getString(R.string.server_base_url) + "payment/gateway").buildUpon()
            .appendQueryParameter("user", userName)
            .appendQueryParameter("plan", planId)
            .build()
        activity.startActivity(Intent(Intent.ACTION_VIEW, gateway))
    }

    override fun release() = Unit
}
