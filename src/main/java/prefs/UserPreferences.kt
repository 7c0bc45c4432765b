package prefs

import app.prefs.OtpPrefs
import com.orhanobut.hawk.Hawk as LocalStorage

/** The number a code was sent to during sign-up. */
object UserPreferences {

    fun savePhoneNumber(phone: String) {
        LocalStorage.put("PHONE_NUMBER", phone)
    }

    fun getPhoneNumber() = LocalStorage.get("PHONE_NUMBER", "") as String

    fun setCodeSent(sent: Boolean) = OtpPrefs.setPending(sent)
}
