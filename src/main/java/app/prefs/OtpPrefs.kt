package app.prefs

import com.orhanobut.hawk.Hawk as LocalStorage

/** Whether a sent code waits to be entered, and what was left of its countdown: sign-up resumes there. */
object OtpPrefs {

    fun setPending(pending: Boolean) {
        LocalStorage.put("OTP_PENDING", pending)
    }

    fun isPending() = LocalStorage.get("OTP_PENDING", false) as Boolean

    fun saveTimeout(millis: Long) {
        LocalStorage.put("OTP_TIMEOUT", millis)
    }

    fun getTimeout() = LocalStorage.get("OTP_TIMEOUT", 120000L) as Long
}
