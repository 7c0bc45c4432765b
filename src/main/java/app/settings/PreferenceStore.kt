package app.settings

import androidx.annotation.StringRes

interface PreferenceStore {
    fun getString(@StringRes resId: Int): String
}
