package app.prefs

import com.orhanobut.hawk.Hawk

/** Whether a sent code waits to be entered, and what was left of its countdown: sign-up resumes there. */
object OtpPrefs {

    fun setPending(pending: Boolean) {
        Hawk.put("OTP_PENDING", pending)
    }

    fun isPending() = Hawk.get("OTP_PENDING", false) as Boolean

    fun saveTimeout(millis: Long) {
        Hawk.put("OTP_TIMEOUT", millis)
    }

    /**
     * Falls back to 120000 ms, two minutes, when nothing is saved.
     */
    fun getTimeout() = Hawk.get("OTP_TIMEOUT", 120000L) as Long
}
