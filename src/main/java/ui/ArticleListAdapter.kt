/*
 * Shows article previews in a paged RecyclerView, one row per preview with its title. Taps on a
 * row or on its share button go to the two callbacks the caller passes in. The listeners are set
 * once per holder when it is created. On each tap they look the item up by the holder's current
 * adapter position, so a recycled row reports the item at its position now. The diff callback
 * matches rows by id and redraws a row when its preview no longer equals the old one.
 */
package ui

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.ArticlePreview
import app.util.inflate
import databinding.ItemArticlePreviewBinding
import resources.R

class ArticleListAdapter(
    private val actionShowDetail: (ArticlePreview) -> Unit,
    private val actionShareArticle: (ArticlePreview) -> Unit
) : PagedListAdapter<ArticlePreview, ArticleListAdapter.PreviewViewHolder>(PreviewDiffCallback) {

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        // getItem gives null for a row not loaded yet; the title then becomes empty instead of
        // keeping the text from the row's earlier use.
        holder.binding.title.text = getItem(position)?.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val holder = PreviewViewHolder(ItemArticlePreviewBinding.bind(parent.inflate(R.layout.item_article_preview)))
        // A row with no position (being removed or redrawn) or not loaded yet ignores the tap
        holder.binding.root.setOnClickListener { itemOf(holder)?.let(actionShowDetail) }
        holder.binding.share.setOnClickListener { itemOf(holder)?.let(actionShareArticle) }
        return holder
    }

    /**
     * Gives null for NO_POSITION and for a position whose item getItem has not loaded.
     */
    private fun itemOf(holder: PreviewViewHolder) =
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }

    class PreviewViewHolder(val binding: ItemArticlePreviewBinding) : RecyclerView.ViewHolder(binding.root)

    private object PreviewDiffCallback : DiffUtil.ItemCallback<ArticlePreview>() {
        /**
         * Same id means the same article, so an edited preview updates its row in place instead of
         * being removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: ArticlePreview, newItem: ArticlePreview) = oldItem.id == newItem.id

        /**
         * Compares with ArticlePreview.equals, so any field it takes into account triggers a
         * rebind.
         */
        override fun areContentsTheSame(oldItem: ArticlePreview, newItem: ArticlePreview) = oldItem == newItem
    }
}
