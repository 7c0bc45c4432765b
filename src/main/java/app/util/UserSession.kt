/*
 * Reads and writes the login flag, user name and FCM token as Hawk entries; saving the name with a
 * context also sets it as the Firebase Analytics user id.
 */
package app.util

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.hawk.Hawk as LocalStorage

/**
 * Returns false when no login flag has been stored yet.
 */
fun isLoggedIn(): Boolean = LocalStorage.get("ISLOGIN", false) as Boolean

fun saveUserName(username: String, context: Context? = null) {
    LocalStorage.put("USER_NAME", username)
    setAnalyticsUserId(username, context)
}

fun getUserName(): String = LocalStorage.get("USER_NAME", "") as String

fun setLoggedIn(loggedIn: Boolean) {
    LocalStorage.put("ISLOGIN", loggedIn)
}

fun saveFcmToken(token: String?) {
    LocalStorage.put("FCM_Token", token)
}

/**
 * Returns an empty string when no token has been stored.
 */
fun getFcmToken() = LocalStorage.get("FCM_Token", "") as String

private fun setAnalyticsUserId(userId: String, context: Context?) {
    if (context != null) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserId(userId)
    }
}
