package app.model

import com.google.gson.annotations.SerializedName

/**
 * نمایش کامل قالات
 */

/**
 * @property id شناسه قالت
 * @property title عنوان قالت
 * @property content متن قالت
 */
data class Article(
    @SerializedName("id") private val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: String
)
