/*
 * Holds in-person counseling input as four strings plus a fixed Form title. A nested builder
 * collects the values one setter at a time, and build() copies them into a new immutable request.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class InPersonCounselingRequest(
	@SerializedName("name")
	val name: String,

	@SerializedName("phone")
	val phone: String,

	@SerializedName("email")
	val email: String,

	@SerializedName("subject")
	val counselingSubject: String,
) : Form {
	override val title: String
		get() = "مشاوره حضوری"

	/**
	 * Any field left unset reaches build() as an empty string, so build never fails. Each call
	 * returns a fresh request.
	 */
	class InPersonCounselingRequestBuilder {
		private var name: String = ""
		private var phone: String = ""
		private var email: String = ""
		private var counselingSubject: String = ""

		fun build(): InPersonCounselingRequest = InPersonCounselingRequest(
			name = this.name,
			phone = this.phone,
			email = this.email,
			counselingSubject = this.counselingSubject,
		)

		/**
		 * Each setter returns this builder through apply, so calls chain in any order and the last
		 * value wins.
		 */
		fun setCounselingSubject(value: String) = apply { this.counselingSubject = value }

		fun setEmail(value: String) = apply { this.email = value }

		fun setName(value: String) = apply { this.name = value }

		fun setPhone(value: String) = apply { this.phone = value }
	}
}
