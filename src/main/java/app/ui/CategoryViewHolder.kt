/*
 * Holds one category row's title view and reports clicks on the whole row as the row's adapter
 * position.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.Category
import app.res.R

class CategoryViewHolder(
    itemView: View,
    private val onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.tv_title)

    init {
        itemView.setOnClickListener(::onItemClick)
    }

    private fun onItemClick(view: View) {
        // The position can be NO_POSITION when the holder is unbound, so the callback must check
        // it.
        onClick(bindingAdapterPosition)
    }

    fun bind(item: Category) {
        titleView.text = item.title
    }
}
