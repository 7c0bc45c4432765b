/*
 * Binds a fixed list of calculation items to RecyclerView rows; each holder gets a callback that
 * turns the clicked row's adapter position back into its item before handing it to the caller's
 * click handler.
 */
package ui.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.inheritance.CalculationItem
import app.ui.binding.IconRowBinding
import app.util.inflate

import res.LayoutIds

class ItemListAdapter(
    private val items: List<CalculationItem>,
    private val onItemClick: (CalculationItem) -> Unit,
) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = IconRowBinding.bind(parent.inflate(LayoutIds.iconRow))
        return ItemViewHolder(binding) { position ->
            onItemClick(items[position])
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
