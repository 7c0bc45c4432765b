package prefs

import app.settings.AppPreferences

/** Whether the blood-money warning was shown once: the setting AppPreferences keeps as isWomenBloodMoneyShown. */
class WarningPrefs {
    private val preferences = AppPreferences()

    var isWarningShown: Boolean
        get() = preferences.isWomenBloodMoneyShown
        set(value) {
            preferences.isWomenBloodMoneyShown = value
        }
}
