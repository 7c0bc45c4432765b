/*
 * Checks where the launcher activity sends each kind of user, using the stored states AppHost
 * prepares. A new install is sent to the intro, and a user who has seen the intro but is signed
 * out is sent to sign-up. A returning user stays on the main screen and sees the calculation list.
 * Two tests check that the premium flag stored under IS_PREMIUM is refreshed from the stub server
 * when the server answers, and left as it was when no server is running.
 */
package com.telvefen.asadi.dadvarzyar.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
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
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h960dp")
class MainActivityTest {
    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
        // Stops the dependency container the app's start left running, so the next test's app
        // start begins without it.
        stopKoin()
    }

    @Test
    fun newInstallOpensTheIntro() {
        val activity = AppHost.launch(State.NEW)

        assertTrue(activity.isFinishing)
        // The intro is reached through an action string built from the package name, not through a
        // class name.
        assertEquals("${activity.packageName}.intro.open", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun signedOutUserIsSentToSignUp() {
        val activity = AppHost.launch(State.INTRO_SEEN)

        assertTrue(activity.isFinishing)
        assertEquals("${activity.packageName}.authentication.open", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun returningUserSeesTheCalculationList() {
        val activity = AppHost.launch(State.RETURNING)

        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.findViewById<Toolbar>(R.id.toolbar).visibility)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.labelText).text }
        // childCount counts only the rows laid out, so 15 depends on the fixed w400dp-h960dp
        // screen; a shorter screen would show fewer.
        assertEquals(15, titles.size)
        assertEquals(activity.getString(R.string.calculation_title_1), titles.first())
        assertEquals(activity.getString(R.string.fragment_title_gov_5_percent), titles.last())
        val premiumBadges = (0 until list.childCount).count {
            list.getChildAt(it).findViewById<View>(R.id.rightIcon).visibility == View.VISIBLE
        }
        // Eight of the visible rows show the rightIcon badge.
        assertEquals(8, premiumBadges)
        val drawer = activity.findViewById<NavigationView>(R.id.navigation_view)
        assertTrue(drawer.menu.findItem(R.id.fragment_home).isChecked)
    }

    @Test
    fun premiumStatusIsTakenFromTheServer() {
        server = StubServer().start()
        // The stub server reports USER_NAME as paid, so the launch should store IS_PREMIUM as true
        // once the server answers.
        server!!.payment.markPaid(AppHost.USER_NAME)
        AppHost.launch(State.RETURNING)
        assertTrue(AppHost.waitFor { Hawk.get("IS_PREMIUM", false) })

        // A number the server has no payment for; the new MainActivity asks again and IS_PREMIUM
        // must turn false, read with true as the default so a missing value cannot pass.
        app.util.saveUserName("09350000000")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(AppHost.waitFor { !Hawk.get("IS_PREMIUM", true) })
    }

    @Test
    fun premiumStatusStaysWhenTheServerIsUnreachable() {
        // Hawk is opened here because nothing has been launched yet, and the flag must be stored
        // before the app starts.
        Hawk.init(org.robolectric.RuntimeEnvironment.getApplication()).build()
        Hawk.put("IS_PREMIUM", true)
        AppHost.launch(State.RETURNING)

        // No stub server runs in this test, so the flag must still be true after 1.5 s; waitFor
        // returning false means the condition never held.
        assertFalse(AppHost.waitFor(timeoutMillis = 1_500) { !Hawk.get("IS_PREMIUM", true) })
    }
}
