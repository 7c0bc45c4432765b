/*
 * Shows one theory preview row and turns taps on its details, share and bookmark views into the
 * adapter position that the owner's callbacks receive. Listeners are set once in init and stay
 * with the holder when it is reused, while bind only refreshes the title and bookmark icon.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.TheoryPreview
import app.databinding.ItemTheoryPreviewBinding
import app.res.DrawableRes

class TheoryPreviewViewHolder(
    private val binding: ItemTheoryPreviewBinding,
    private val onDetailsClick: (position: Int) -> Unit,
    private val onShareClick: (position: Int) -> Unit,
    private val onBookmarkClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.apply {
            details.setOnClickListener(::onDetailsClicked)
            share.setOnClickListener(::onShareClicked)
            bookmark.setOnClickListener(::onBookmarkClicked)
        }
    }

    /**
     * The position is read at tap time, so it tracks the row's current place and can be
     * RecyclerView.NO_POSITION (-1) if the item was just removed.
     */
    private fun onDetailsClicked(view: View) {
        onDetailsClick(bindingAdapterPosition)
    }

    private fun onShareClicked(view: View) {
        onShareClick(bindingAdapterPosition)
    }

    private fun onBookmarkClicked(view: View) {
        onBookmarkClick(bindingAdapterPosition)
    }

    private fun setBookmarkIcon(isBookmarked: Boolean) {
        binding.bookmark.setImageResource(
            if (isBookmarked) DrawableRes.bookmarked
            else DrawableRes.notBookmarked
        )
    }

    /**
     * A null item leaves whatever this holder last showed.
     */
    fun bind(item: TheoryPreview?) {
        if (item != null) {
            setBookmarkIcon(item.hasBookmark)
            binding.apply {
                title.text = item.title
            }
        }
    }
}
