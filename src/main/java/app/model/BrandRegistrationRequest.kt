/*
 * Holds brand-registration input, and Gson maps each field to its snake_case JSON key. The title
 * is computed rather than stored.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class BrandRegistrationRequest(
	@SerializedName("phone_number")
	val phoneNumber: String,

	@SerializedName("email_address")
	val emailAddress: String,

	@SerializedName("brand_name")
	val brandName: String,

	@SerializedName("is_english_name")
	val isEnglish: Boolean,

	@SerializedName("use_stock")
	val useStock: Boolean,
) : Form {
	override val title: String
		get() = "ثبت برند"
}
