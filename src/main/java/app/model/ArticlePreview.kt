package app.model

import com.google.gson.annotations.SerializedName

/**
 * برای پیش‌نمایش قالات قالاتی که قرار است بر روی
 * نمایها برای کاربر یا هر جای دیگری نمایش داده شوند
 * مورد استفاده قرار می‌بگیرد.
 */

/**
 * @property id شناسه قالت
 * @property title عنوان قالت
 */
class ArticlePreview {
    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("title")
    lateinit var title: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticlePreview) return false
        if (id != other.id) return false
        if (title != other.title) return false
        return true
    }

    /**
     * Reads the lateinit title, so it throws UninitializedPropertyAccessException until Gson has
     * filled title; equals and toString behave the same way.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArticlePreview(id=$id, title=$title)"
    }
}
