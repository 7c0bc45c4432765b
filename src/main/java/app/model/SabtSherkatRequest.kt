/*
 * Request form of phone, email, company type and company theme, serialized by Gson, with a fixed
 * Form title.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SabtSherkatRequest(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("emailAddress") val emailAddress: String,
    @SerializedName("company_type") val companyType: String,
    @SerializedName("company_theme") val companyTheme: String
) : Form {
    override val title: String get() {
        return "ثبت شرکت"
    }
}
