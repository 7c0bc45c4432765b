/*
 * Holds one item_article binding and copies an ArticleRow's title, subtitle and image resource
 * into it on each bind, overwriting what a reused holder showed before.
 */
package app.articles.adapter

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemArticleBinding

class ArticleViewHolder(
    private val binding: ItemArticleBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ArticleRow) {
        binding.title.text = item.title
        binding.subtitle.text = item.subtitle
        binding.image.setImageResource(item.imageRes)
    }
}
