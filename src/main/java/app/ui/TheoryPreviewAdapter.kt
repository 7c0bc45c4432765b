/*
 * Paged adapter for theory previews that binds each loaded item to a view holder. It turns the
 * holder's detail, share and bookmark clicks into callbacks carrying the item at that position.
 * TheoryPreviewDiffCallback compares items when pages change.
 */
package app.ui

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.TheoryPreview
import app.databinding.ItemTheoryPreviewBinding
import app.res.LayoutIds
import app.util.inflate

class TheoryPreviewAdapter(
    private val onDetailsClick: (TheoryPreview) -> Unit,
    private val onShareClick: (TheoryPreview) -> Unit,
    private val onBookmarkClick: (TheoryPreview) -> Unit
) : PagedListAdapter<TheoryPreview, TheoryPreviewViewHolder>(TheoryPreviewDiffCallback()) {
    override fun onBindViewHolder(holder: TheoryPreviewViewHolder, position: Int) {
        // getItem can return null for a placeholder that has not loaded yet, and that null is
        // passed on to bind.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TheoryPreviewViewHolder(
        ItemTheoryPreviewBinding.bind(parent.inflate(LayoutIds.theoryPreviewItem)),
        onDetailsClick = { position -> if (position != RecyclerView.NO_POSITION) getItem(position)?.let(onDetailsClick) },
        onShareClick = { position -> if (position != RecyclerView.NO_POSITION) getItem(position)?.let(onShareClick) },
        onBookmarkClick = { position -> if (position != RecyclerView.NO_POSITION) getItem(position)?.let(onBookmarkClick) },
    )
}
