/*
 * Phone counseling request sent as JSON with five fields, plus a mutable builder that collects
 * values step by step before producing the immutable data class.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PhoneCounselingRequest(
        @SerializedName("name") val name: String,
        @SerializedName("email") val email: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("subject") val subject: String,
        @SerializedName("time") val time: Int
) : Form {
    override val title get() = "مشاوره تلفنی"

    /**
     * Each setter overwrites its field and returns the same builder so calls chain; fields never
     * set keep empty strings and time 0, and build does no checking.
     */
    class PhoneCounselingRequestBuilder {
        private var name = ""
        private var email = ""
        private var phone = ""
        private var subject = ""
        private var time = 0

        fun setName(name: String): PhoneCounselingRequestBuilder {
            this.name = name
            return this
        }

        fun setEmail(email: String): PhoneCounselingRequestBuilder {
            this.email = email
            return this
        }

        fun setPhone(phone: String): PhoneCounselingRequestBuilder {
            this.phone = phone
            return this
        }

        fun setSubject(subject: String): PhoneCounselingRequestBuilder {
            this.subject = subject
            return this
        }

        fun setTime(time: Int): PhoneCounselingRequestBuilder {
            this.time = time
            return this
        }

        /**
         * Creates a new request from the current values, so two calls give equal but separate
         * objects.
         */
        fun build() = PhoneCounselingRequest(name, email, phone, subject, time)
    }
}
