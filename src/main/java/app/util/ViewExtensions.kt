/*
 * Inflates a layout using this ViewGroup as the parent for its layout params; the view is attached
 * only when attachToRoot is true.
 */
package app.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
