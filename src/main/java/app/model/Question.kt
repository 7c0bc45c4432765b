package app.model

import com.google.gson.annotations.SerializedName as SerializedKey
import java.util.Date

data class Question(
        @SerializedKey("title") var title: String? = null,
        @SerializedKey("post_content") var content: String? = null,
        @SerializedKey("post_date") var postDate: Date? = null,
        @SerializedKey("guid") var webLinkUrl: String? = null
)
