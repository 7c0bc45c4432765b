/*
 * Tracks per-license trial counts and a premium flag in Hawk storage. Checking availability also
 * uses up one trial.
 */
package app.util

import com.orhanobut.hawk.Hawk as LocalStorage

object TrialUtils {

    fun decrementTrialCount(key: String, currentLimit: Int) {
        LocalStorage.put(key, currentLimit - 1)
    }

    fun getRemainingTrials(trialType: LicenseType): Int {
        return LocalStorage.get(trialType.key, trialType.defaultTrialTryCount) as Int
    }

    fun hasTrialAvailable(trialType: LicenseType): Boolean {
        // If user is premium, always allow
        if (LocalStorage.get("IS_PREMIUM", false) as Boolean) return true

        // Otherwise, check if trials remain
        val remaining = getRemainingTrials(trialType)
        // Stores the remaining count minus one, so a stored count of 3 lets the check succeed
        // three times before it returns false.
        return if (remaining > 0) {
            decrementTrialCount(trialType.key, remaining)
            true
        } else {
            false
        }
    }

    fun setPremium(isPremium: Boolean) {
        LocalStorage.put("IS_PREMIUM", isPremium)
    }
}
