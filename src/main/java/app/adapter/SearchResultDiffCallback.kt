/*
 * Matches search results by articleId and treats a matched pair as unchanged when isBookmarked is
 * equal, ignoring other fields.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import data.entity.ArticleWithPath

class SearchResultDiffCallback : DiffUtil.ItemCallback<ArticleWithPath>() {
    override fun areContentsTheSame(
        oldItem: ArticleWithPath,
        newItem: ArticleWithPath
    ) = oldItem.isBookmarked == newItem.isBookmarked

    override fun areItemsTheSame(oldItem: ArticleWithPath, newItem: ArticleWithPath) =
        oldItem.articleId == newItem.articleId
}
