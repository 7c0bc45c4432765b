/*
 * Shows categories in a RecyclerView and turns a tap on a row into a call to onClick with that
 * row's Category.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.Category
import app.res.LayoutIds
import app.util.inflate

class CategoryAdapter(
    private val onClick: (Category) -> Unit
) : RecyclerView.Adapter<CategoryViewHolder>() {
    var categories: List<Category> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Setting the list redraws every row, since no diff is computed.
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(parent.inflate(LayoutIds.categoryItem)) {
            // getOrNull drops taps whose position is outside the current list, such as NO_POSITION
            // (-1) while a row is being removed.
            categories.getOrNull(it)?.let(onClick)
        }
}
