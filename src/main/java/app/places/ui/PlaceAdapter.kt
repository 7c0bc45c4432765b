/*
 * Shows a paged list of CategoryWithAddresses as cards and sends each card's share, bookmark and
 * show-on-map taps to the caller's callbacks. The holder passes only a position back, and the
 * adapter turns it into the current item when the tap happens.
 */
package app.places.ui

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryWithAddresses
import app.databinding2.CardMenuBinding
import app.resources.R
import app.util.inflate

class PlaceAdapter(
    private val onShareClick: (CategoryWithAddresses) -> Unit,
    private val onBookmarkClick: (CategoryWithAddresses) -> Unit,
    private val onShowOnMapClick: (CategoryWithAddresses) -> Unit
) :
    PagedListAdapter<CategoryWithAddresses, PlaceViewHolder>(PlaceDiffCallback()) {

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        // getItem returns a nullable item, for example a placeholder that has not loaded yet, so
        // bind receives a possibly null item.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        // The item is looked up when the tap happens, not when the holder is created, because
        // holders are reused for other rows. A NO_POSITION tap or a null item starts no callback.
        return PlaceViewHolder(
            binding = CardMenuBinding.bind(parent.inflate(R.layout.card_menu)),
            onShareClick = { position ->
                if (position != RecyclerView.NO_POSITION) getItem(position)
                    ?.apply(onShareClick)
            },
            onBookmarkClick = { position ->
                if (position != RecyclerView.NO_POSITION) getItem(position)
                    ?.apply(onBookmarkClick)
            },
            onShowOnMapClick = { position ->
                if (position != RecyclerView.NO_POSITION) getItem(position)
                    ?.apply(onShowOnMapClick)
            }
        )
    }
}
