/*
 * Reads and writes settings in the private app_settings file. init must run first, because the
 * lateinit field throws UninitializedPropertyAccessException until it is set.
 */
package k6

import android.content.Context
import android.content.SharedPreferences

/** The app's settings (intro, rating, session count, ...) in SharedPreferences. */
object SharedPrefs {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    }

    /**
     * The default's runtime type picks the getter; for example, get(key, 0) reads an Int. A null
     * or String default reads a string, and a default of any other type fails the cast to String?.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T = when (default) {
        is Boolean -> preferences.getBoolean(key, default)
        is Int -> preferences.getInt(key, default)
        is Long -> preferences.getLong(key, default)
        else -> preferences.getString(key, default as String?)
    } as T

    fun <T> put(key: String, value: T) {
        // The scope-function apply fills the editor, and the trailing apply() saves in the
        // background. Types other than Boolean, Int and Long are saved as their toString text.
        preferences.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                else -> putString(key, value?.toString())
            }
        }.apply()
    }
}
