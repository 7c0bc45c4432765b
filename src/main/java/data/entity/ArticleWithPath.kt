/*
 * Holds an article with its bookmark flag, category path and expanded flag.
 */
package data.entity

data class ArticleWithPath(
    val articleId: Int,
    val number: Int,
    val title: String?,
    val parent: Int,
    val content: String?,
    val isBookmarked: Boolean,
    val categoryPath: String) {
        var isExpanded: Boolean = false
}
