/*
 * Serializes applicant name, description, phone and email under snake_case keys and exposes a
 * constant title to code working through Form.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TamdidKartBazarganiRequest(
        @SerializedName("applicant_name") val applicantName: String,
        @SerializedName("request_description") val requestDescription: String,
        @SerializedName("phone_number") val phoneNumber: String,
        @SerializedName("email_address") val emailAddress: String
) : Form {
    override val title: String get() {
        return "تمدید کارت بازرگانی"
    }
}
