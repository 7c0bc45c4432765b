package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * نمایش کامل قالات
 */

/**
 * @property id شناسه قالت
 * @property title عنوان قالت
 * @property content متن قالت
 */
data class Article(
    @JsonField("id") private val id: Int,
    @JsonField("title") val title: String,
    @JsonField("content") val content: String
)
