/*
 * Models a form of twelve strings covering applicant and defendant details, attachments, subject
 * and contact data, sent under the SerializedName keys. The nested builder keeps a mutable copy of
 * each field, and each setter fills one field and returns the builder. build() turns the current
 * state into an immutable request, and no setter is required first.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WritingProtestRequest(
	@SerializedName("khahan_name")
	val applicantName: String,

	@SerializedName("khahan_father_name")
	val applicantFatherName: String,

	@SerializedName("kahan_job")
	val applicantJob: String,

	@SerializedName("kahan_address")
	val applicantAddress: String,

	@SerializedName("khande_name")
	val defendantName: String,

	@SerializedName("khande_father_name")
	val defendantFatherName: String,

	@SerializedName("khande_job")
	val defendantJob: String,

	@SerializedName("khande_address")
	val defendantAddress: String,

	@SerializedName("dalayel_zamaem")
	val attachments: String,

	@SerializedName("mozo_dadkhast")
	val petitionSubject: String,

	@SerializedName("phone")
	val phone: String,

	@SerializedName("email")
	val email: String,
) : Form {
	/**
	 * Computed on each read with no backing field, so Gson's field-based serialization omits it.
	 * FormRequest carries it instead as formType.
	 */
	override val title: String
		get() = "تنظیم شکوائیه"

	/**
	 * Every field defaults to an empty string, so building before any setter call gives twelve
	 * empty values instead of failing.
	 */
	class WritingProtestRequestBuilder {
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
		private var phone: String = ""
		private var email: String = ""

		/**
		 * Reads the fields at call time, so later setter calls never change a request that was
		 * already built.
		 */
		fun build(): WritingProtestRequest = WritingProtestRequest(
			applicantName = this.applicantName,
			applicantFatherName = this.applicantFatherName,
			applicantJob = this.applicantJob,
			applicantAddress = this.applicantAddress,
			defendantName = this.defendantName,
			defendantFatherName = this.defendantFatherName,
			defendantJob = this.defendantJob,
			defendantAddress = this.defendantAddress,
			attachments = this.attachments,
			petitionSubject = this.petitionSubject,
			phone = this.phone,
			email = this.email,
		)

		/**
		 * apply returns this builder, which allows chains such as
		 * setApplicantName(a).setPhone(b).build(). A repeated call overwrites the earlier value.
		 */
		fun setApplicantAddress(value: String) = apply { this.applicantAddress = value }

		fun setApplicantFatherName(value: String) =
			apply { this.applicantFatherName = value }

		fun setApplicantJob(value: String) = apply { this.applicantJob = value }

		fun setApplicantName(value: String) = apply { this.applicantName = value }

		fun setAttachments(value: String) = apply { this.attachments = value }

		fun setDefendantAddress(value: String) =
			apply { this.defendantAddress = value }

		fun setDefendantFatherName(value: String) =
			apply { this.defendantFatherName = value }

		fun setDefendantJob(value: String) = apply { this.defendantJob = value }

		fun setDefendantName(value: String) = apply { this.defendantName = value }

		fun setEmail(value: String) = apply { this.email = value }

		fun setPetitionSubject(value: String) = apply { this.petitionSubject = value }

		fun setPhone(value: String) = apply { this.phone = value }
	}
}
