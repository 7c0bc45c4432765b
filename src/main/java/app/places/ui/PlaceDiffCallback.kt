/*
 * Treats two rows as the same place when their address ids match, and redraws a row only when the
 * two objects are not equal.
 */
package app.places.ui

import androidx.recyclerview.widget.DiffUtil
import app.category.CategoryWithAddresses

class PlaceDiffCallback : DiffUtil.ItemCallback<CategoryWithAddresses>() {
    override fun areItemsTheSame(
        oldItem: CategoryWithAddresses,
        newItem: CategoryWithAddresses
    ): Boolean = oldItem.address.id == newItem.address.id

    override fun areContentsTheSame(
        oldItem: CategoryWithAddresses,
        newItem: CategoryWithAddresses
    ): Boolean = oldItem == newItem
}
