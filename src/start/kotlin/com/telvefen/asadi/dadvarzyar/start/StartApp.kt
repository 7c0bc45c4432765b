package com.telvefen.asadi.dadvarzyar.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File
import java.net.BindException

/**
 * The README's start command: runs the app as its host, Robolectric, does: the real MyApplication, then the
 * launcher activity of the manifest. Saves a picture of the screen and prints the texts it shows.
 * -Dstart.state=new (default) | intro-seen | returning, -Dstart.png=<file> (default target/start/screen.png).
 * The stub server is started in this process unless one already listens on its port.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h960dp")
class StartApp {

    @Test
    fun start() {
        val server = try {
            StubServer().start()
        } catch (e: BindException) {
            null
        }
        val state = AppHost.State.valueOf(System.getProperty("start.state", "new").uppercase().replace('-', '_'))
        var activity = AppHost.launch(state)
        AppHost.waitFor(timeoutMillis = 2_000) { false }
        if (activity.isFinishing) {
            // the launcher hands on to the intro or to sign-up: open what it started, as Android would
            val next = shadowOf(activity).nextStartedActivity
            println("${activity.javaClass.simpleName} finished and started: ${next?.action}")
            val info = next?.let { activity.packageManager.resolveActivity(it, 0) }
            if (info != null) {
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name) as Class<Activity>, next).setup().get()
                AppHost.waitFor(timeoutMillis = 2_000) { false }
            }
        }
        if (activity.isFinishing) {
            println("${activity.javaClass.simpleName} finished")
        } else {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("start.png", "target/start/screen.png"))
            file.absoluteFile.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen of ${activity.javaClass.simpleName} saved to $file; it shows:")
            AppHost.texts(root).forEach { println("  $it") }
        }
        server?.stop()
    }
}
