/*
 * Covers the trial counter and the premium purchase flow. Free uses are consumed until none
 * remain, after which the premium deep link starts PremiumActivity. Choosing a plan opens the
 * payment gateway for the user and plan. On return from the gateway, premium is stored only when
 * the stub server confirms the payment and the return reports success. PremiumActivity is built
 * directly by Robolectric, so those tests prepare the app state first.
 */
package com.telvefen.asadi.dadvarzyar.payment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.net.toUri
import androidx.navigation.findNavController
import app.util.LicenseType
import app.util.TrialUtils
import com.orhanobut.hawk.Hawk
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.start.AppHost
import com.telvefen.asadi.dadvarzyar.start.AppHost.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Builds PremiumActivity with an ACTION_VIEW intent carrying the optional gateway return URI.
     * setup() runs it through create, start and resume.
     */
    private fun openPremium(data: String? = null): PremiumActivity {
        val intent = Intent(Intent.ACTION_VIEW, data?.let(Uri::parse))
        return Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
    }

    @Test
    fun freeUserPassesWhileTrialsRemainThenIsTakenToPremium() {
        // The launch is what sets up the trial state, so its return value is used only for the
        // navigation at the end.
        val main = AppHost.launch(State.RETURNING)
        val type = LicenseType.TRIAL
        // Each hasTrialAvailable call uses up one trial. After call i, the remaining count is
        // defaultTrialTryCount − i − 1.
        repeat(type.defaultTrialTryCount) {
            assertTrue(TrialUtils.hasTrialAvailable(type))
            assertEquals(type.defaultTrialTryCount - it - 1, TrialUtils.getRemainingTrials(type))
        }
        assertFalse(TrialUtils.hasTrialAvailable(type))

        // Once the trials are spent, the premium deep link starts PremiumActivity.
        main.findNavController(R.id.my_nav_host_fragment).navigate("shop://premium".toUri())
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun choosingAPlanOpensTheGatewayForThisUserAndPlan() {
        // Prepares the returning-user state without launching the main activity, since the test
        // builds PremiumActivity itself.
        AppHost.prepare(State.RETURNING)
        val activity = openPremium()
        activity.findViewById<View>(R.id.premium_button).performClick()
        // The plan dialog is shown asynchronously under the tag "dialog", so the test waits for
        // it.
        AppHost.waitFor { activity.supportFragmentManager.findFragmentByTag("dialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as PremiumTypeDialogFragment
        dialog.requireView().findViewById<View>(R.id.one_year_button).performClick()

        var opened: Intent? = null
        assertTrue(AppHost.waitFor { shadowOf(activity).nextStartedActivity?.also { opened = it } != null })
        val gateway = opened!!.data!!
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("/payment/gateway", gateway.path)
        assertEquals(AppHost.USER_NAME, gateway.getQueryParameter("user"))
        assertEquals("premium_one_year", gateway.getQueryParameter("plan"))
        // Opening the gateway alone does not store premium.
        assertFalse(Hawk.get("IS_PREMIUM", false))
    }

    @Test
    fun returnFromTheGatewayStoresPremiumOnlyWhenTheServerConfirms() {
        AppHost.prepare(State.RETURNING)
        // The return says it succeeded, but the server has no payment yet, so the error shows and
        // premium is not stored.
        val unconfirmed = openPremium("dadvarzyar://payment?isSuccessful=true")
        assertTrue(AppHost.waitFor { activityShows(unconfirmed, R.string.payment_error) })
        assertFalse(Hawk.get("IS_PREMIUM", false))
        // On that error the activity stays open.
        assertFalse(unconfirmed.isFinishing)

        // After the server records the payment, the same return URI stores premium and shows
        // success.
        server.payment.markPaid(AppHost.USER_NAME)
        val confirmed = openPremium("dadvarzyar://payment?isSuccessful=true")
        assertTrue(AppHost.waitFor { Hawk.get("IS_PREMIUM", false) })
        assertTrue(activityShows(confirmed, R.string.payment_successful))
        // For a premium user, checking a trial no longer consumes one, so the count is the same
        // before and after.
        val remaining = TrialUtils.getRemainingTrials(LicenseType.MAHR)
        assertTrue(TrialUtils.hasTrialAvailable(LicenseType.MAHR))
        assertEquals(remaining, TrialUtils.getRemainingTrials(LicenseType.MAHR))
    }

    @Test
    fun cancelledPaymentStoresNothing() {
        AppHost.prepare(State.RETURNING)
        server.payment.markPaid(AppHost.USER_NAME)
        // A return with isSuccessful=false stores nothing, even though the server already has a
        // payment.
        val activity = openPremium("dadvarzyar://payment?isSuccessful=false")

        assertTrue(AppHost.waitFor { activityShows(activity, R.string.payment_error) })
        assertFalse(Hawk.get("IS_PREMIUM", false))
    }

    /**
     * True if the given string resource's text appears anywhere in the activity's window.
     */
    private fun activityShows(activity: PremiumActivity, text: Int) =
        activity.getString(text) in AppHost.texts(activity.window.decorView)
}
