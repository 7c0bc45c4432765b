package app.model

import json.SerializedKey

data class SabtSherkatRequest(
    @SerializedKey("phone_number") val phoneNumber: String,
    @SerializedKey("emailAddress") val emailAddress: String,
    @SerializedKey("company_type") val companyType: String,
    @SerializedKey("company_theme") val companyTheme: String
) : Form {
    override val title: String get() {
        return "ثبت شرکت"
    }
}
