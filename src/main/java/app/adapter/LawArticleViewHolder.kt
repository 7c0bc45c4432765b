/*
 * Binds one article to a toggle card: title as subtitle, content as main text, a bookmark icon,
 * and a show-more toggle switching the text between four lines and unlimited. Listeners are set
 * once in init and report bindingAdapterPosition, leaving the adapter to resolve the item. bind
 * restores expansion from the item; collapsed cards hide the toggle and reveal it after layout
 * only if the text is cut.
 */
package app.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ToggleCardBinding
import app.res.DrawableRes
import data.entity.ArticleWithBookmark

class LawArticleViewHolder(
    private val binding: ToggleCardBinding,
    private val onBookmarkClick: (position: Int) -> Unit,
    private val onShareClick: (position: Int) -> Unit,
    private val onExpandStateChanged: (position: Int, expanded: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.thumbnailView.setOnClickListener { onShareClick(bindingAdapterPosition) }
        binding.iconView.setOnClickListener { onBookmarkClick(bindingAdapterPosition) }
        // Setting isChecked in bind also fires this listener when the state changes, which reports
        // the expansion again.
        binding.tglShowMore.setOnCheckedChangeListener { _, checked ->
            setExpanded(checked)
        }
    }

    private fun setExpanded(expanded: Boolean) = binding.titleView.run {
        maxLines = if (expanded) Int.MAX_VALUE else 4
        onExpandStateChanged(bindingAdapterPosition, expanded)
    }

    // Shows the "show more" toggle only when the last line of the text is ellipsized
    private fun postShowMoreCheck() {
        binding.run {
            // Posted so the check runs after titleView is laid out; if layout is still null or
            // lineCount is 0, the toggle stays hidden.
            titleView.post {
                titleView.layout?.run {
                    lineCount.takeIf { it > 0 }
                        ?.let { getEllipsisCount(it - 1) > 0 }
                        ?.let { visible ->
                            tglShowMore.isVisible = visible
                        }
                }
            }
        }
    }

    private fun setBookmarkIcon(bookmarked: Boolean) {
        val icon = if (bookmarked) DrawableRes.bookmarkFilled else DrawableRes.bookmarkOutline
        binding.iconView.setImageResource(icon)
    }

    fun bind(item: ArticleWithBookmark) {
        binding.subtitleView.text = item.article.title
        binding.titleView.text = item.article.content

        setBookmarkIcon(item.hasBookmark)

        if (item.isExpanded) {
            binding.tglShowMore.isVisible = true
            binding.tglShowMore.isChecked = true
        } else {
            binding.tglShowMore.isVisible = false
            binding.tglShowMore.isChecked = false
            postShowMoreCheck()
        }
    }

}
