package com.telvefen.asadi.dadvarzyar.start

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.settings.AppPreferences
import app.util.saveUserName
import app.util.setLoggedIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What Android does for the app that Robolectric, its host here, leaves to the caller. */
object AppHost {
    /**
     * The user name RETURNING stores; tests give it to the stub server to act for that user.
     */
    const val USER_NAME = "09121234567"

    /** The stored state a user's earlier runs leave: NEW (a new install), INTRO_SEEN, RETURNING (signed in). */
    enum class State { NEW, INTRO_SEEN, RETURNING }

    /** Starts the app's process with the stored [state]. */
    fun prepare(state: State) {
        clearSnackbarQueue()
        installProviders()
        // INTRO_SEEN and RETURNING both mark the intro seen; only RETURNING also signs in.
        if (state != State.NEW) AppPreferences().isIntroVisited = true
        if (state == State.RETURNING) {
            saveUserName(USER_NAME)
            setLoggedIn(true)
        }
    }

    /** Starts the app's process in [state] and launches the manifest's launcher activity. */
    fun launch(state: State): Activity {
        prepare(state)
        val context = RuntimeEnvironment.getApplication()
        // Fails at once if the manifest declares no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume; it may come back already
        // finishing.
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /**
     * A new process starts with no snackbar showing or queued. Robolectric keeps the Material library's static
     * SnackbarManager from test to test, and a snackbar left current there would hold back the next test's.
     */
    private fun clearSnackbarQueue() {
        // Throws if the Material library renames this class or field.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Creates the content providers the manifest declares, as Android does when the app's process starts. */
    fun installProviders() {
        val context = RuntimeEnvironment.getApplication()
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /**
     * Runs [block] and fails if the app crashed meanwhile: a coroutine's uncaught failure goes to the default
     * uncaught-exception handler, which on a device ends the app's process.
     */
    fun failOnCrash(block: () -> Unit) {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Replaced only while block runs; the earlier handler comes back even if block throws.
        Thread.setDefaultUncaughtExceptionHandler { _, crash -> crashes += crash }
        try {
            block()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Only the first crash is kept, as the cause.
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }

    /** The texts on the screen of [view], in order. */
    fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree; blank texts are dropped.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [condition] holds or the time is up: the server answers on other threads. */
    fun waitFor(timeoutMillis: Long = 20_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Checked before the clock, so a condition met on the last pass still returns true.
            if (condition()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }
}
