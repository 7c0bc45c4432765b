/*
 * Shows a fixed list of strings as Material chips in a RecyclerView, each chip's text shortened by
 * its view holder. The handler from setOnChipClick is attached to item views only as they are
 * bound, so it reaches every chip only if it is set before binding.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import app.res.LayoutRes
import app.util.inflate
import com.google.android.material.chip.Chip

class ChipAdapter(val items: List<String>) :
    RecyclerView.Adapter<ChipAdapter.ChipViewHolder>() {

    private var onChipClick: ((Int) -> Unit)? = null

    class ChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val chip: Chip = itemView.findViewById(IdRes.chip)

        fun bind(title: String) {
            // Long titles are cut to their first 19 characters
            chip.text =
                if (title.lastIndex >= 18) "${title.substring(0..18)}..." else title
        }
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        holder.bind(items[position])
        onChipClick?.let { onClick ->
            holder.itemView.setOnClickListener { onClick(itemCount - position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChipViewHolder(parent.inflate(LayoutRes.chipItem))

    fun setOnChipClick(onClick: (Int) -> Unit) {
        onChipClick = onClick
    }

    override fun getItemCount() = items.size
}
