/*
 * Drives the sign-up flow end to end against the stub server, which records each code it sends and
 * every request in its log. The tests start the app in the NEW or INTRO_SEEN state and then type
 * into the register and code screens, tapping their buttons. Each test advances the main looper's
 * clock to get through delays and countdowns. The helpers find the fragment on top of the auth
 * navigation host and open the activities the app starts. They also collect snackbars as they
 * appear. One test wraps everything in AppHost.failOnCrash to catch crashes from work that
 * outlives a recreated screen.
 */
package com.telvefen.asadi.dadvarzyar.authentication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.prefs.OtpPrefs
import app.util.getUserName
import app.util.isLoggedIn
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.app.MainActivity
import com.telvefen.asadi.dadvarzyar.authentication.ui.otp.OtpFragment
import com.telvefen.asadi.dadvarzyar.authentication.ui.register.RegisterFragment
import com.telvefen.asadi.dadvarzyar.intro.IntroActivity
import com.telvefen.asadi.dadvarzyar.start.AppHost
import com.telvefen.asadi.dadvarzyar.start.AppHost.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h960dp")
class SignUpTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own started server, which
     * tearDown stops.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun freshLaunchGoesThroughIntroAndSignUpToTheMainScreen() {
        // follow consumes the launcher's started intent and opens the activity it resolves to.
        val intro = follow(AppHost.launch(State.NEW))
        assertTrue(intro is IntroActivity)
        intro.findViewById<View>(R.id.intro_start_button).performClick()
        // The intro's start button leads to sign-up through one more activity, hence the two hops.
        val auth = follow(follow(intro)) as AuthenticationActivity

        // Entered with the +98 prefix, yet the server's code and the stored user name are found
        // under PHONE, 09123456789.
        sendNumber(auth, "+989123456789")
        val otp = shown(auth) as OtpFragment
        val code = server.auth.lastCode(PHONE)!!
        // The code screen must show the number in PHONE form.
        assertTrue(PHONE in AppHost.texts(otp.requireView()).joinToString())
        enter(otp, R.id.formInputLayout, code, R.id.thirdButton)

        // peek leaves the started intent in the queue, so follow below can still open it.
        assertTrue(settle { shadowOf(auth).peekNextStartedActivity() != null })
        assertTrue(isLoggedIn())
        assertEquals(PHONE, getUserName())
        // The activity after sign-up must stay open instead of sending the user on again.
        assertFalse(follow(auth).isFinishing)
    }

    @Test
    fun invalidNumberShowsItsErrorWithoutCallingTheServerAndTheCodeScreenLeadsBack() {
        AppHost.prepare(State.INTRO_SEEN)
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val register = shown(auth)
        // A number the app rejects locally: an error on the field, no request in the server log,
        // and the register screen stays.
        enter(register, R.id.cardInputLayout, "0812345678", R.id.actionButton)

        val input = register.requireView().findViewById<TextInputLayout>(R.id.cardInputLayout)
        assertEquals(auth.getString(R.string.invalid_phone), input.error)
        assertTrue(server.auth.log.isEmpty())
        assertTrue(shown(auth) is RegisterFragment)

        register.requireView().findViewById<View>(R.id.cardMessageText).performClick()
        // Opens the terms link itself and checks that the address answers 200 with the terms page.
        val terms = URL(shadowOf(auth).nextStartedActivity.dataString).openConnection() as HttpURLConnection
        assertEquals(auth.getString(R.string.dadvarzyar_terms_and_conditions), terms.url.toString())
        assertEquals(200, terms.responseCode)
        assertTrue("قوانین و مقررات دادورزیار" in terms.inputStream.reader().readText())

        sendNumber(auth, PHONE)
        // firstButton on the code screen goes back to the register screen and must clear the
        // pending-code flag.
        shown(auth).requireView().findViewById<View>(R.id.firstButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(auth) is RegisterFragment)
        assertFalse(OtpPrefs.isPending())
    }

    @Test
    fun wrongCodeShowsTheErrorAndAfterTheCountdownANewCodeIsSent() {
        AppHost.prepare(State.INTRO_SEEN)
        val first = Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
        sendNumber(first.get(), PHONE)
        // Destroys the first screen while a code is still pending, like a user leaving the app.
        first.pause().stop().destroy()
        // the app opened again while the code is pending resumes at the code, with what was left of the countdown
        OtpPrefs.saveTimeout(10_000)
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val otp = shown(auth) as OtpFragment
        val sent = server.auth.lastCode(PHONE)!!
        val resend = otp.requireView().findViewById<Button>(R.id.secondButton)
        // The countdown from the saved 10 s is still running, so resend starts disabled.
        assertFalse(resend.isEnabled)
        // The listener is set before the wrong code is entered, so the error snackbar is caught
        // even if it is gone before the next check.
        val messages = snackbarsOf(auth)

        enter(otp, R.id.formInputLayout, "1234", R.id.thirdButton)
        // Four digits fail the length check locally, before any request.
        assertEquals(auth.getString(R.string.error_code_length), otp.requireView().findViewById<TextInputLayout>(R.id.formInputLayout).error)
        // A code the server did not send: the sent code plus one, wrapped to five digits, so 99999
        // becomes 00000 and 01234 becomes 01235.
        enter(otp, R.id.formInputLayout, "%05d".format((sent.toInt() + 1) % 100_000), R.id.thirdButton)
        assertTrue(settle { "کد تأیید نادرست است" in messages })
        assertFalse(isLoggedIn())
        assertNull(shadowOf(auth).peekNextStartedActivity())

        // Ten seconds on the looper clock use up the saved timeout and enable resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(resend.isEnabled)
        assertEquals(auth.getString(R.string.resend), resend.text)
        resend.performClick()
        // Two log entries: the first send and the resend.
        assertTrue(settle { server.auth.log.size == 2 })
        enter(otp, R.id.formInputLayout, server.auth.lastCode(PHONE)!!, R.id.thirdButton)
        assertTrue(settle { isLoggedIn() })
    }

    @Test
    fun leavingSignUpWhileARequestOrItsPauseRunsKeepsTheAppRunning() = AppHost.failOnCrash {
        AppHost.prepare(State.INTRO_SEEN)
        val screen = Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
        enter(shown(screen.get()), R.id.cardInputLayout, PHONE, R.id.actionButton)
        screen.recreate() // while the number is being sent
        // Half a second lets the abandoned request finish on the destroyed screen.
        AppHost.waitFor(timeoutMillis = 500) { false }
        assertTrue(shown(screen.get()) is RegisterFragment)

        enter(shown(screen.get()), R.id.cardInputLayout, PHONE, R.id.actionButton)
        assertTrue(AppHost.waitFor { OtpPrefs.isPending() })
        screen.recreate() // in the pause before the code screen
        // Three seconds of looper time pass the pause before the code screen on the recreated
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // A new activity opens at the code screen because a code is pending.
        val code = Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
        enter(shown(code.get()) as OtpFragment, R.id.formInputLayout, server.auth.lastCode(PHONE)!!, R.id.thirdButton)
        code.recreate() // while the code is being checked
        AppHost.waitFor(timeoutMillis = 500) { false }

        // With the server stopped, the next send fails, and the action button coming back enabled
        // marks the end of that failure.
        server.stop()
        enter(shown(screen.get()), R.id.cardInputLayout, PHONE, R.id.actionButton)
        assertTrue(AppHost.waitFor { shown(screen.get()).requireView().findViewById<View>(R.id.actionButton).isEnabled })
        screen.recreate() // in the pause after the failure
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /** The texts of the snackbars [activity] shows from now on (a snackbar may come and go within one step of the clock). */
    private fun snackbarsOf(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        // A view takes a single hierarchy listener, so this replaces any earlier one; only views
        // added directly to the content frame are seen.
        activity.findViewById<ViewGroup>(android.R.id.content).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                child.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.let { texts += it.text.toString() }
            }

            override fun onChildViewRemoved(parent: View, child: View) = Unit
        })
        return texts
    }

    /** Types [phone] on the register screen, sends it, and waits for the code screen. */
    private fun sendNumber(auth: FragmentActivity, phone: String) {
        enter(shown(auth), R.id.cardInputLayout, phone, R.id.actionButton)
        assertTrue(settle { shown(auth) is OtpFragment })
    }

    private fun enter(fragment: Fragment, input: Int, text: String, button: Int) {
        fragment.requireView().findViewById<TextInputLayout>(input).editText!!.setText(text)
        fragment.requireView().findViewById<View>(button).performClick()
    }

    /**
     * The last child of the auth nav host's fragment manager is the destination on screen.
     */
    private fun shown(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment)!!.childFragmentManager.fragments.last()

    /** Opens the activity that [from] started, as Android resolves its intent. */
    private fun follow(from: Activity): Activity {
        // nextStartedActivity removes the intent from the queue, so calling follow twice on one
        // activity needs two started intents.
        val intent: Intent = shadowOf(from).nextStartedActivity
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name) as Class<Activity>, intent).setup().get()
    }

    /** Waits for [condition] while the app's clock runs: delays, countdowns and animations. */
    private fun settle(condition: () -> Boolean) = AppHost.waitFor(timeoutMillis = 60_000) {
        // Each poll also moves the looper clock 50 ms, so the app's delays progress about as real
        // time passes; the 60 s limit is wall-clock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    private companion object {
        /**
         * The local form of the number, used for server lookups and the stored user name.
         */
        const val PHONE = "09123456789"
    }
}
