/*
 * Returns the text of a string resource, given its @StringRes id.
 */
package app.settings

import androidx.annotation.StringRes

interface ResourceProvider {
    fun getString(@StringRes resId: Int): String
}
