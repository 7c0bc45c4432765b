/*
 * Opens a URL in a Custom Tab with sharing enabled, the page title shown and a dark colour scheme
 * forced.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Used for opening a web page in a CustomTab
 */
object CustomTabsHelper {
fun openUrlInCustomTab(
    url: String,
    context: Context
) {
    CustomTabsIntent.Builder()
        .setShareState(CustomTabsIntent.SHARE_STATE_ON)
        .setShowTitle(true)
        .setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK)
        .build().apply {
            // NEW_TASK lets the tab launch when the given context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also {
            it.launchUrl(context, Uri.parse(url))
        }
}
}
