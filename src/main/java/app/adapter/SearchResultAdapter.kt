/*
 * Same pattern as the article adapter but for ArticleWithPath search results on extended toggle
 * cards, passing the current query into every bind. Here the expansion state is only reported,
 * never stored on the item.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding2.ExtendedToggleCardBinding
import app.res.LayoutRes
import app.util.inflate
import data.entity.ArticleWithPath

class SearchResultAdapter(
    private val onBookmarkClick: (ArticleWithPath) -> Unit,
    private val onShareClick: (ArticleWithPath) -> Unit,
    private val onExpandStateChanged: (ArticleWithPath, Boolean) -> Unit
) : ListAdapter<ArticleWithPath, SearchResultViewHolder>(SearchResultDiffCallback()) {

    /**
     * Changing query does not rebind visible rows by itself; only rows bound afterwards receive
     * the new value.
     */
    var query: String = ""

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) =
        holder.bind(getItem(position), query)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchResultViewHolder(
        binding = ExtendedToggleCardBinding.bind(parent.inflate(LayoutRes.extendedToggleCard)),
        onBookmarkClick = { onBookmarkClick(getItem(it)) },
        onShareClick = { onShareClick(getItem(it)) },
        onExpandStateChanged = { position, expanded ->
            onExpandStateChanged(getItem(position), expanded)
        }
    )
}
