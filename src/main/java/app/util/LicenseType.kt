package app.util

/** The premium features that a free user may try a few times; [key] holds the tries left. */
enum class LicenseType(val key: String, val defaultTrialTryCount: Int) {
    MAHR("trial_mahr", 3),
    BLOOD_MONEY("trial_blood_money", 3),
    INSURANCE("trial_insurance", 3),
    PAYMENT_DELAY("trial_payment_delay", 3),
    TRIAL("trial_trial", 3),
    ERS("trial_ers", 3),
    HAGH_VAKIL("trial_hagh_vakil", 3),
    THEORIES("trial_theories", 5)
}
