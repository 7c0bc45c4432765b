/*
 * Carries a company request of five strings that Gson writes under snake_case keys. The Form title
 * is a constant getter with no backing field, so Gson leaves it out.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CompanyDecisionRegistrationRequest(
	@SerializedName("phone_number")
	val phoneNumber: String,

	@SerializedName("email_address")
	val emailAddress: String,

	@SerializedName("company_name")
	val companyName: String,

	@SerializedName("company_code")
	val companyCode: String,

	@SerializedName("request_description")
	val requestDescription: String,
) : Form {
	override val title: String
		get() = "تغییرات و تصمیمات شرکت"
}
