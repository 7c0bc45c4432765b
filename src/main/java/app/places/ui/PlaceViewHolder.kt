/*
 * Binds one place card in a RecyclerView list and passes bookmark, share and show-on-map taps to
 * callbacks as the adapter position. Listeners are set once here, so bind only refreshes the texts
 * and the bookmark icon.
 */
package app.places.ui

import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryWithAddresses
import app.databinding2.CardMenuBinding
import app.resources.DimensionIds

class PlaceViewHolder(
    private val binding: CardMenuBinding,
    private val onShareClick: (Int) -> Unit,
    private val onBookmarkClick: (Int) -> Unit,
    private val onShowOnMapClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.startImage.setOnClickListener {
            // The position is read when the tap happens, so it follows item moves; it can be
            // NO_POSITION (-1) while the holder is being removed.
            onBookmarkClick(bindingAdapterPosition)
        }
        binding.endImage.setOnClickListener {
            onShareClick(bindingAdapterPosition)
        }
        binding.actionButton.setOnClickListener {
            onShowOnMapClick(bindingAdapterPosition)
        }
    }

    private fun setBookmarkIcon(isBookmarked: Boolean) {
        val id = if (isBookmarked) DimensionIds.firstId else DimensionIds.secondId
        binding.startImage.setImageResource(id)
    }

    fun bind(item: CategoryWithAddresses?) {
        // A null item leaves the previous item's texts and icon showing.
        if (item == null) return
        binding.detailText.run {
            text = item.address.name
        }
        binding.titleText.run {
            text = item.category.title
        }
        binding.subtitleText.run {
            text = item.address.postalAddress
        }

        setBookmarkIcon(item.isBookmarked)


    }
}
