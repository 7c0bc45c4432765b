/*
 * Shows each service category as one text row in a RecyclerView and reports taps to the callback.
 * Each bind sets the row's text and replaces its click listener, so a recycled row reports the
 * category it now shows.
 */
package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.category2.ServiceCategory
import app.util.inflate
import com.telvefen.asadi.dadvarzyar.R

/** The legal-service categories: a row with each category's title; a tap hands the category to [onClick]. */
class CategoryAdapter(
    private val items: List<ServiceCategory>,
    private val onClick: (ServiceCategory) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(parent.inflate(R.layout.item_service_category) as TextView)

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.setText(item.title)
        holder.titleView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size
}
