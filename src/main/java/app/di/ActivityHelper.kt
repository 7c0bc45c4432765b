package app.di

import app.di2.ViewIdFilter

/** The destinations that show no toolbar. */
class ActivityHelper : ViewIdFilter {
    private val hiddenIds = emptySet<Int>()

    override fun isShown(viewId: Int) = viewId !in hiddenIds

    override fun isHidden(viewId: Int) = viewId in hiddenIds
}
