package app.adapter

import androidx.recyclerview.widget.DiffUtil
import data.entity.ArticleWithPath

class ItemDiffCallback : DiffUtil.ItemCallback<ArticleWithPath>() {
    override fun areContentsTheSame(
        oldItem: ArticleWithPath,
        newItem: ArticleWithPath
    ) = oldItem.bookmarked == newItem.bookmarked

    override fun areItemsTheSame(oldItem: ArticleWithPath, newItem: ArticleWithPath) =
        oldItem.articleId == newItem.articleId
}
