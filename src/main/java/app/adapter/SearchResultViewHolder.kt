/*
 * Shows one search result in a card: the category path, the title and content with the query
 * marked, and a bookmark icon. Clicks and toggle changes pass bindingAdapterPosition to the
 * constructor's callbacks, so the owner can map each one back to its item. bind follows the item's
 * stored expanded flag, and the toggle's listener applies the line limit.
 */
package app.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ExtendedToggleCardBinding
import app.res.ColorRes
import app.res.DrawableRes
import com.google.android.material.color.MaterialColors
import data.entity.ArticleWithPath

class SearchResultViewHolder(
    private val binding: ExtendedToggleCardBinding,
    private val onBookmarkClick: (position: Int) -> Unit,
    private val onShareClick: (position: Int) -> Unit,
    private val onExpandStateChanged: (position: Int, expanded: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.thumbnailView.setOnClickListener { onShareClick(bindingAdapterPosition) }
        binding.iconView.setOnClickListener { onBookmarkClick(bindingAdapterPosition) }
        // Runs for taps and also when bind changes isChecked, so both the line limit and
        // onExpandStateChanged follow either source.
        binding.toggleButton.setOnCheckedChangeListener { _, checked ->
            setExpanded(checked)
        }
    }

    private fun setExpanded(expanded: Boolean) = binding.detailView.run {
        maxLines = if (expanded) Int.MAX_VALUE else 4
        onExpandStateChanged(bindingAdapterPosition, expanded)
    }

    // Shows the "show more" toggle only when the last line of the text is ellipsized
    private fun postShowMoreCheck() {
        binding.run {
            // Posted so it runs after layout. Before that, layout is null and the check is
            // skipped; empty text gives lineCount 0 and leaves the toggle hidden.
            detailView.post {
                detailView.layout?.run {
                    lineCount.takeIf { it > 0 }
                        ?.let { getEllipsisCount(it - 1) > 0 }
                        ?.let { visible ->
                            toggleButton.isVisible = visible
                        }
                }
            }
        }
    }

    // Marks every place the query occurs in the text
    private fun highlight(text: String?, query: String): CharSequence {
        val result = SpannableString(text.orEmpty())
        // An empty query would match at every index without moving start, so the loop below would
        // never end.
        if (query.isBlank()) return result
        val color = MaterialColors.getColor(itemView, ColorRes.highlight)
        var start = result.indexOf(query)
        while (start >= 0) {
            result.setSpan(BackgroundColorSpan(color), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after the match, so matches never overlap: with query "aa", the
            // text "aaaa" is marked at 0–2 and 2–4. The search is case-sensitive.
            start = result.indexOf(query, start + query.length)
        }
        return result
    }

    fun bind(item: ArticleWithPath, query: String) {
        binding.titleView.text = item.categoryPath
        binding.subtitleView.text = highlight(item.title, query)
        binding.detailView.text = highlight(item.content, query)

        val icon = if (item.isBookmarked) DrawableRes.bookmarkFilled else DrawableRes.bookmarkOutline
        binding.iconView.setImageResource(icon)

        if (item.isExpanded) {
            binding.toggleButton.isVisible = true
            binding.toggleButton.isChecked = true
        } else {
            binding.toggleButton.isVisible = false
            binding.toggleButton.isChecked = false
            postShowMoreCheck()
        }
    }
}
