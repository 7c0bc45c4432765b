/*
 * Builds and shows right-to-left, sliding snackbars whose display time grows with message length
 * through snackbarDuration.
 */
package app.util

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

fun View.makeSnackbar(message: CharSequence): Snackbar {
    val snack = Snackbar.make(
        this,
        message,
        message.snackbarDuration
    ).setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
    snack.view.apply {
        // Mirrors the snackbar's own layout right-to-left.
        layoutDirection = View.LAYOUT_DIRECTION_RTL
    }
    return snack
}

fun View.showSnackbar(message: CharSequence) {
    makeSnackbar(message).show()
}

@JvmName("showSnackbarOn")
fun showSnackbar(view: View, message: CharSequence) = view.showSnackbar(message)
