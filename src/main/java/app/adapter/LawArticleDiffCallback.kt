/*
 * Matches articles by articleId and treats a matched pair as unchanged when their bookmark flags
 * are equal, so changes to other fields cause no rebind.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import data.entity.ArticleWithBookmark

class LawArticleDiffCallback : DiffUtil.ItemCallback<ArticleWithBookmark>() {
    override fun areContentsTheSame(
        oldItem: ArticleWithBookmark, newItem: ArticleWithBookmark
    ) = oldItem.hasBookmark == newItem.hasBookmark

    override fun areItemsTheSame(
        oldItem: ArticleWithBookmark, newItem: ArticleWithBookmark
    ) = oldItem.article.articleId == newItem.article.articleId
}
