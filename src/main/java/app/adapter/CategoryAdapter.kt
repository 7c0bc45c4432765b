/*
 * Shows Category titles in a RecyclerView and reports taps. Each row gets a CategoryViewHolder
 * whose click hands back a position, which the adapter turns into the Category at that index of
 * items and passes to onItemClick.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextItemBinding
import app.res.LayoutRes
import app.util.inflate
import data.entity.Category

class CategoryAdapter(
    private val onItemClick: (Category) -> Unit
) : RecyclerView.Adapter<CategoryViewHolder>() {

    var items: List<Category> = emptyList()
        set(value) {
            field = value
            // Every row is rebound after any assignment, because no diff between the old and new
            // list is computed.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(TextItemBinding.bind(parent.inflate(LayoutRes.textItem))) {
            onItemClick(items[it])
        }

    override fun getItemCount() = items.size
}
