/*
 * Feeds ArticleWithBookmark items into toggle cards and turns each holder's position-based
 * callbacks into callbacks carrying the item at that position. Expansion is both stored on the
 * item and reported, while the diff callback decides which rows rebind after submitList.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding2.ToggleCardBinding
import app.res.LayoutRes
import app.util.inflate
import data.entity.ArticleWithBookmark

class LawArticleAdapter(
    private val onBookmarkClick: (ArticleWithBookmark) -> Unit,
    private val onShareClick: (ArticleWithBookmark) -> Unit,
    private val onExpandStateChanged: (ArticleWithBookmark, Boolean) -> Unit
) : ListAdapter<ArticleWithBookmark, LawArticleViewHolder>(LawArticleDiffCallback()) {

    override fun onBindViewHolder(holder: LawArticleViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LawArticleViewHolder(
        binding = ToggleCardBinding.bind(parent.inflate(LayoutRes.toggleCard)),
        onBookmarkClick = { onBookmarkClick(getItem(it)) },
        onShareClick = { onShareClick(getItem(it)) },
        onExpandStateChanged = { position, expanded ->
            // kept on the item too, so the card is drawn the same way when it is bound again
            getItem(position).isExpanded = expanded
            onExpandStateChanged(getItem(position), expanded)
        }
    )
}
