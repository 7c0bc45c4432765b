package app.ui

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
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
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TheoryPreviewViewHolder(
        ItemTheoryPreviewBinding.bind(parent.inflate(LayoutIds.theoryPreviewItem)),
        onDetailsClick = { position -> onDetailsClick(getItem(position)!!) },
        onShareClick = { position -> onShareClick(getItem(position)!!) },
        onBookmarkClick = { position -> onBookmarkClick(getItem(position)!!) },
    )
}
