/*
 * Exposes app-wide counters and flags, each kept in SharedPrefs under a fixed string key and read
 * with a default. Every getter reads the stored value anew, so nothing is cached in this class.
 */
package app.settings

import k6.SharedPrefs

class AppPreferences {

    val numberOfAppStarts: Int get() = SharedPrefs["NumberOfAppStarts", 0]

    /**
     * Reads the current count and writes it back plus one, so from the default 0 the first call
     * stores 1.
     */
    fun incrementAppStarts() = SharedPrefs.put("NumberOfAppStarts", numberOfAppStarts + 1)

    var newVersion: Int
        get() = SharedPrefs["NewVersion", 1]
        set(newVersion) = SharedPrefs.put("NewVersion", newVersion)

    var isWomenBloodMoneyShown: Boolean
        get() = SharedPrefs["WomenBloodMoneyShownKey", false]
        set(value) {
            SharedPrefs.put("WomenBloodMoneyShownKey", value)
        }

    var isIntroVisited: Boolean
        get() = SharedPrefs["is_intro_visited", false]
        set(value) = SharedPrefs.put("is_intro_visited", value)

    val isUserRatedApp: Boolean?
        get() = SharedPrefs["IsUserRatedApp", false]

    fun setUserRatedApp(value: Boolean) = SharedPrefs.put("IsUserRatedApp", value)
}
