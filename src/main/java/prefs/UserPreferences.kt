package prefs

import app.prefs.OtpPrefs
import com.orhanobut.hawk.Hawk

/** The number a code was sent to during sign-up. */
object UserPreferences {

    fun savePhoneNumber(phone: String) {
        Hawk.put("PHONE_NUMBER", phone)
    }

    /**
     * Before any save this returns an empty string; the key must match savePhoneNumber's.
     */
    fun getPhoneNumber() = Hawk.get("PHONE_NUMBER", "") as String

    fun setCodeSent(sent: Boolean) = OtpPrefs.setPending(sent)
}
