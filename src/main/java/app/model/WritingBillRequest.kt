/*
 * Holds the fourteen values of a bill-writing request form and lets Gson turn them into JSON under
 * the snake_case keys in the SerializedName annotations, not the Kotlin property names. The
 * properties are private and immutable, so the nested builder fills them in step by step. Each
 * setter stores one value and returns the same builder, and build copies the current values into a
 * new instance. The Form title is a fixed string produced by a getter.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * فرم درخواست نگارش لایحه
 *
 * @property applicantName نام خواهان یا خواهان
 * @property applicantFatherName نام پدر خواهان یا خواهان
 * @property applicantJob شغل خواهان یا خواهان
 * @property applicantAddress آدرس خواهان یا خواهان
 * @property defendantName نام خوانده
 * @property defendantFatherName نام پدر خوانده
 * @property defendantJob شغل خوانده
 * @property defendantAddress آدرس خوانده
 * @property attachments ضمایم لایحه
 * @property petitionSubject مورد تقاضای خواهان یا خواهان
 * @property docNumber شماره پرونده
 * @property courtBranch نام شعبه دادگاه رسیدگی کننده
 */
data class WritingBillRequest(
    // اطلاعات خواهان
    @SerializedName("khahan_name") private val applicantName: String,
    @SerializedName("khahan_father_name") private val applicantFatherName: String,
    @SerializedName("kahan_job") private val applicantJob: String,
    @SerializedName("kahan_address") private val applicantAddress: String,

    // اطلاعات خوانده
    @SerializedName("khande_name") private val defendantName: String,
    @SerializedName("khande_father_name") private val defendantFatherName: String,
    @SerializedName("khande_job") private val defendantJob: String,
    @SerializedName("khande_address") private val defendantAddress: String,

    // اطلاعات پرونده
    @SerializedName("dalayel_zamaem") private val attachments: String,
    @SerializedName("mozo_dadkhast") private val petitionSubject: String,
    @SerializedName("shomare_parvande") private val docNumber: String,
    @SerializedName("shobe_dadgah") private val courtBranch: String,

    // اطلاعات تخاطب کاربر
    @SerializedName("phone") private val phone: String,
    @SerializedName("email") private val email: String
) : Form {

    /**
     * Computed on each access and stored in no field, so Gson, which serializes fields, leaves
     * this title out of the JSON for the form.
     */
    override val title: String get() {
        return "تنظیم لایحه"
    }

    /**
     * Collects the form values one at a time before building. Every field starts as an empty
     * string, so any value that is never set reaches the request, and its JSON, as "".
     */
    class WritingBillRequestBuilder {
        private var applicantName: String = ""
        private var applicantFatherName: String = ""
        private var applicantJob: String = ""
        private var applicantAddress: String = ""
        private var defendantName: String = ""
        private var defendantFatherName: String = ""
        private var defendantJob: String = ""
        private var defendantAddress: String = ""
        private var attachments: String = ""
        private var petitionSubject: String = ""
        private var docNumber: String = ""
        private var courtBranch: String = ""
        /**
         * The user's contact details are kept here beside the case fields and go into the same
         * request through build.
         */
        private var phone: String = ""
        private var email: String = ""

        /**
         * Each setter overwrites its field and returns this, so calls can be chained in any order;
         * calling the same setter twice keeps the last value.
         */
        fun setApplicantName(applicantName: String): WritingBillRequestBuilder {
            this.applicantName = applicantName
            return this
        }

        fun setApplicantFatherName(applicantFatherName: String): WritingBillRequestBuilder {
            this.applicantFatherName = applicantFatherName
            return this
        }

        fun setApplicantJob(applicantJob: String): WritingBillRequestBuilder {
            this.applicantJob = applicantJob
            return this
        }

        fun setApplicantAddress(applicantAddress: String): WritingBillRequestBuilder {
            this.applicantAddress = applicantAddress
            return this
        }

        fun setDefendantName(defendantName: String): WritingBillRequestBuilder {
            this.defendantName = defendantName
            return this
        }

        fun setDefendantFatherName(defendantFatherName: String): WritingBillRequestBuilder {
            this.defendantFatherName = defendantFatherName
            return this
        }

        fun setDefendantJob(defendantJob: String): WritingBillRequestBuilder {
            this.defendantJob = defendantJob
            return this
        }

        fun setDefendantAddress(defendantAddress: String): WritingBillRequestBuilder {
            this.defendantAddress = defendantAddress
            return this
        }

        fun setAttachments(attachments: String): WritingBillRequestBuilder {
            this.attachments = attachments
            return this
        }

        fun setPetitionSubject(petitionSubject: String): WritingBillRequestBuilder {
            this.petitionSubject = petitionSubject
            return this
        }

        fun setDocNumber(docNumber: String): WritingBillRequestBuilder {
            this.docNumber = docNumber
            return this
        }

        fun setCourtBranch(courtBranch: String): WritingBillRequestBuilder {
            this.courtBranch = courtBranch
            return this
        }

        fun setPhone(phone: String): WritingBillRequestBuilder {
            this.phone = phone
            return this
        }

        fun setEmail(email: String): WritingBillRequestBuilder {
            this.email = email
            return this
        }

        /**
         * Passes the fields by position in the constructor's order. All fourteen are Strings, so
         * two swapped arguments would still compile, which means this order must match the
         * constructor. The builder keeps its state, so calling build again returns another request
         * with the same values. For example, setApplicantName("A").build() gives applicantName "A"
         * and "" for the other thirteen fields.
         */
        fun build(): WritingBillRequest {
            return WritingBillRequest(
                applicantName,
                applicantFatherName,
                applicantJob,
                applicantAddress,
                defendantName,
                defendantFatherName,
                defendantJob,
                defendantAddress,
                attachments,
                petitionSubject,
                docNumber,
                courtBranch,
                phone,
                email
            )
        }

    }
}
