package app.model

import json.SerializedKey

data class PolompDafaterRequest(
        @SerializedKey("applicant_name") val applicantName: String,
        @SerializedKey("request_description") val requestDescription: String,
        @SerializedKey("phone_number") val phoneNumber: String,
        @SerializedKey("email_address") val emailAddress: String
) : Form {
    override val title: String get() {
        return "پلمپ دفاتر"
    }
}
