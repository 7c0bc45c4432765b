package app.settings

import android.content.Context
import androidx.annotation.StringRes

// Provides localized string resources through the given context.
internal class ContextResourceProvider(private val context: Context) : ResourceProvider {
    /**
     * Strings resolve against the held context, so its locale and configuration apply.
     */
    override fun getString(@StringRes resId: Int): String = context.getString(resId)
}
