/*
 * Tests Firebase messages and the dialogs on the main screen by handing data messages straight to
 * MyFirebaseMessagingService, with no FCM connection. The messages' category decides the effect.
 * PUBLIC must post a notification that opens MainActivity. SOFT_UPDATE must store a version that a
 * later session's update dialog shows. Opening MainActivity repeatedly counts sessions for the
 * rating dialog. A new token is kept locally and, once a user is signed in, sent to the stub
 * server.
 */
package com.telvefen.asadi.dadvarzyar.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.settings.AppPreferences
import app.util.getFcmToken
import app.util.setLoggedIn
import com.google.firebase.messaging.RemoteMessage
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.start.AppHost
import com.telvefen.asadi.dadvarzyar.start.AppHost.State
import k6.SharedPrefs
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PushAndDialogsTest {
    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    /** FCM hands a data message to the app's service. */
    private fun receive(vararg data: Pair<String, String>) {
        // A fresh service is built and created for each message, as when the platform starts it
        // for a delivery.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The sender field marks the message as coming from the public topic; the given pairs
        // become the message's data.
        service.onMessageReceived(RemoteMessage(bundleOf("from" to "/topics/public", *data)))
    }

    private fun openMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Null when no fragment with [tag] is attached, which is how the tests tell that a dialog is
     * absent or dismissed.
     */
    private fun dialog(activity: MainActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun dataMessagePostsANotificationThatOpensTheMainScreen() {
        AppHost.prepare(State.RETURNING)
        // The notification's title and text must be the data message's title and body, unchanged.
        receive("category" to "PUBLIC", "title" to "قانون جدید", "body" to "اصلاحیه قانون مجازات منتشر شد")

        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also checks that the message posted exactly one notification.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("قانون جدید", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("اصلاحیه قانون مجازات منتشر شد", notification.extras.getString(Notification.EXTRA_TEXT))
        // Tapping the notification must open MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertTrue(notification.contentIntent.isImmutable) // Android 12+ refuses a PendingIntent without it (targetSdk 33)
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun softUpdateVersionIsWhatTheUpdateDialogShowsReadablyAndItsButtonsWork() {
        AppHost.prepare(State.RETURNING)
        // The extra value is the version number, and it must appear in the dialog's message.
        receive("category" to "SOFT_UPDATE", "title" to "نسخه جدید", "body" to "دادورزیار را به‌روز کنید", "extra" to "27")
        SharedPrefs.put("NumberOfAppStarts", 41) // the update dialog is offered on the 42nd session

        val main = openMain()
        // The dialog is shown through a fragment transaction, so the main looper must run before
        // the fragment can be found.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog(main, "update")!!.requireView()
        val message = view.findViewById<TextView>(R.id.tv_message)
        // The message must be update_message with the received version, 27, filled in.
        assertEquals(main.getString(R.string.update_message, 27), message.text.toString())
        // Readability check on the fixed w400dp-h800dp screen: the message takes one or two lines
        // and the header fits on one.
        assertTrue(message.lineCount in 1..2 && view.findViewById<TextView>(R.id.tv_header).lineCount == 1)
        val bounds = listOf(R.id.btn_update, R.id.btn_close).map { id ->
            view.findViewById<View>(id).let { Rect().apply { it.getGlobalVisibleRect(this) } }
        }
        // Both buttons must be visible and must not overlap, since an overlapped button could not
        // be tapped.
        assertTrue(bounds.all { !it.isEmpty } && !Rect.intersects(bounds[0], bounds[1]))

        view.findViewById<View>(R.id.btn_update).performClick()
        // The update button opens the app's own store page.
        assertEquals("market://details?id=${main.packageName}", shadowOf(main).nextStartedActivity.dataString)
        shadowOf(Looper.getMainLooper()).idle()
        // After the click and a looper run, the dialog must be dismissed.
        assertNull(dialog(main, "update"))
    }

    @Test
    fun ratingDialogOnTheFifthSessionAndNotAgainAfterRating() {
        AppHost.prepare(State.RETURNING)
        // Each openMain is a new session, and the first four show no rating dialog.
        repeat(4) { assertNull(dialog(openMain(), "rating")) }
        val fifth = openMain()
        dialog(fifth, "rating")!!.requireView().findViewById<TextView>(R.id.btn_register).performClick()
        assertEquals("market://details?id=${fifth.packageName}", shadowOf(fifth).nextStartedActivity.dataString)
        // Compared with == true because the stored preference may be null before any rating.
        assertTrue(AppPreferences().isUserRatedApp == true)

        // Once the user has rated, five more sessions (through the tenth) show no rating dialog.
        repeat(5) { assertNull(dialog(openMain(), "rating")) }
    }

    @Test
    fun newTokenIsKeptAndForASignedInUserSentToTheServer() {
        server = StubServer().start()
        AppHost.prepare(State.INTRO_SEEN)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create()
        // Signed out, the token is only stored locally, where getFcmToken reads it.
        service.get().onNewToken("token-signed-out")
        assertEquals("token-signed-out", getFcmToken())

        setLoggedIn(true)
        app.util.saveUserName(AppHost.USER_NAME)
        service.get().onNewToken("token-signed-in")
        service.destroy() // FCM stops the service once onNewToken returns
        // The token reaches the server from another thread, so the test polls the stub server's
        // record for USER_NAME.
        assertTrue(AppHost.waitFor { server!!.auth.tokenOf(AppHost.USER_NAME) == "token-signed-in" })
    }
}
