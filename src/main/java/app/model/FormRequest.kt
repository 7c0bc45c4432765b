/*
 * Wraps a Form with a user name. formType copies form.title because that getter has no field for
 * Gson to write.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FormRequest(
	@SerializedName("username")
	val userName: String,

	@SerializedName("form")
	val form: Form,

	@SerializedName("form_type")
	val formType: String = form.title,
)
