/*
 * Builds ready-to-start Intents for the app's store page, its main screen, the terms page and a
 * share chooser. Nothing is started here; callers pass the result to startActivity.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telvefen.asadi.dadvarzyar.R

object IntentFactory {

    fun createMarketIntent(context: Context): Intent {
        return Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("market://details?id=${context.packageName}")
            // Resolution is limited to the Play Store app, so where that app is absent, starting
            // this intent fails with ActivityNotFoundException.
            setPackage("com.android.vending")
        }
    }

    fun createOpenMainIntent(context: Context): Intent {
        // This is an implicit intent whose action is the package name plus ".main.open", so it
        // reaches a component whose intent filter declares that action.
        return Intent(context.packageName + ".main.open")
    }

    fun createTermsIntent(context: Context): Intent {
        return Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(context.getString(R.string.dadvarzyar_terms_and_conditions))
        }
    }

    fun createShareIntent(context: Context, message: String): Intent {
        val marketAppPageLink = "https://play.google.com/store/apps/details?id=${context.packageName}"
        val link = context.getString(R.string.share_app_link, marketAppPageLink)

        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "$message\n\n$link")
            type = "text/plain"
        }.let {
            // NEW_TASK on the chooser allows it to be started from a non-Activity context.
            Intent.createChooser(it, context.getString(R.string.label_share)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    fun createPlayStoreIntent(context: Context): Intent {
        return Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("market://details?id=${context.packageName}")
            setPackage("com.android.vending")
        }
    }

}
