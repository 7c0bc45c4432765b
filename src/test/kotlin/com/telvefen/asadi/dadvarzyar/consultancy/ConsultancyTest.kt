/*
 * Drives the phone-counseling form and the attorney-request form through the app's navigation
 * host, with a stub server behind them. The tests check the required-field errors, exactly what
 * the server stores under the test user, the bill computed from the chosen minutes, and the
 * payment intent. A third test leaves each form while it is sending. Each test gets its own server
 * and launched activity, and both are torn down after it.
 */
package com.telvefen.asadi.dadvarzyar.consultancy

import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.util.formatPriceRial
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.consultancy.fragments.PhoneCounselingBillFragment
import com.telvefen.asadi.dadvarzyar.start.AppHost
import com.telvefen.asadi.dadvarzyar.start.AppHost.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Forms
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ConsultancyTest {
    /**
     * JUnit builds a new instance for every test, so each test starts its own stub server before
     * launching the app in the returning-user state.
     */
    private val server = StubServer().start()
    private val activity = AppHost.launch(State.RETURNING) as FragmentActivity

    /**
     * Stops this test's server and the global Koin context, so the next test's launch does not
     * find a Koin context still running.
     */
    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Forms the stub server holds for the test user, in the order they arrived.
     */
    private fun stored() = server.forms.storedBy(AppHost.USER_NAME)

    /**
     * Waits until the nav host's primary fragment has a view, then returns that fragment. Callers
     * can then look up widgets right after a navigation or a click.
     */
    private fun shown(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        AppHost.waitFor { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Navigates by deep-link URI, then waits until the new destination has a view.
     */
    private fun open(deepLink: String) {
        activity.findNavController(R.id.my_nav_host_fragment).navigate(deepLink.toUri())
        shown()
    }

    private fun input(id: Int) = shown().requireView().findViewById<TextInputLayout>(id)

    private fun type(id: Int, text: String) = input(id).editText!!.setText(text)

    /**
     * Taps submit, then waits on a condition that never holds, so the full 500 ms passes and the
     * send and its reply can run.
     */
    private fun send() {
        shown().requireView().findViewById<View>(R.id.button_submit).performClick()
        AppHost.waitFor(timeoutMillis = 500) { false }
    }

    @Test
    fun phoneCounselingIsBilledFromTheMinutesAndPaidOnTheGateway() {
        open("local://consultancy")
        // Only name and email are filled here. The first missing required field, phone, gets the
        // empty-input error, then subject once phone is given.
        val empty = activity.getString(R.string.error_empty_input)
        type(R.id.input_name, "رضا کریمی")
        type(R.id.input_email, "reza@example.ir")
        send()
        assertEquals(empty, input(R.id.input_phone).error)
        // Typed in Persian digits with spaces. The stored value below has ASCII digits and keeps
        // the spaces.
        type(R.id.input_phone, "۰۹۱۲ ۷۶۵ ۴۳۲۱")
        send()
        assertEquals(empty, input(R.id.input_subject).error)
        // Nothing reaches the server while any required field is empty.
        assertTrue(stored().isEmpty())

        type(R.id.input_subject, "اختلاف در قرارداد اجاره")
        // The slider value is the call length in minutes and is stored as the double 25.0 under
        // "time".
        shown().requireView().findViewById<Slider>(R.id.np_time).value = 25f
        send()
        assertTrue(AppHost.waitFor { shown() is PhoneCounselingBillFragment })
        val request = stored().single()
        assertEquals("مشاوره تلفنی", request.form_type)
        assertEquals(mapOf("name" to "رضا کریمی", "email" to "reza@example.ir", "phone" to "0912 765 4321",
            "subject" to "اختلاف در قرارداد اجاره", "time" to 25.0), request.form)
        // The bill is minutes times the stub's rate, e.g. 25 × Forms.RATE_PER_MINUTE, formatted by
        // formatPriceRial into the bill_amount string.
        val amount = activity.getString(R.string.bill_amount, 25, formatPriceRial(25L * Forms.RATE_PER_MINUTE))
        assertTrue(amount in AppHost.texts(shown().requireView()))

        // Paying starts an ACTION_VIEW intent to the gateway path, carrying the user name as the
        // "user" query parameter.
        shown().requireView().findViewById<View>(R.id.button_pay).performClick()
        val payment = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, payment.action)
        assertEquals("/payment/gateway", payment.data!!.path)
        assertEquals(AppHost.USER_NAME, payment.data!!.getQueryParameter("user"))
    }

    @Test
    fun attorneyRequestFromItsDeepLinkIsStored() {
        open("local://request_attorney")
        // No email is typed for this form, and it is still stored.
        type(R.id.input_name, "سارا نوری")
        // A landline number in Persian digits. It is stored as "02188776655".
        type(R.id.input_phone, "۰۲۱۸۸۷۷۶۶۵۵")
        type(R.id.input_subject, "وکالت در دعوای خانواده")
        send()
        assertTrue(AppHost.waitFor { stored().size == 1 })
        assertEquals("مشاوره حضوری", stored().single().form_type)
        assertEquals("02188776655", stored().single().form["phone"])
        // After a successful send, the app moves to CalculationListFragment and shows the success
        // message in the window.
        assertTrue(AppHost.waitFor { shown().javaClass.simpleName == "CalculationListFragment" })
        assertTrue(activity.getString(R.string.message_success) in AppHost.texts(activity.window.decorView))
    }

    @Test
    fun leavingACounselingFormWhileItIsSendingKeepsTheAppRunning() = AppHost.failOnCrash {
        // Both deep links are tried in turn within one failOnCrash block.
        for (form in listOf("local://consultancy", "local://request_attorney")) {
            open(form)
            type(R.id.input_name, "رضا کریمی")
            type(R.id.input_email, "reza@example.ir")
            type(R.id.input_phone, "۰۹۱۲ ۷۶۵ ۴۳۲۱")
            type(R.id.input_subject, "اختلاف در قرارداد اجاره")
            shown().requireView().findViewById<View>(R.id.button_submit).performClick()
            // Back is pressed right after submit, so the reply arrives after the form has gone.
            // The 300 ms wait lets that reply land before the next form opens.
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.waitFor(timeoutMillis = 300) { false }
        }
    }
}
