/*
 * Gson target for a question post; each property defaults to null, so any JSON key that is absent
 * stays null.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Question(
        @SerializedName("title") var title: String? = null,
        @SerializedName("post_content") var content: String? = null,
        @SerializedName("post_date") var postDate: Date? = null,
        @SerializedName("guid") var webLinkUrl: String? = null
)
