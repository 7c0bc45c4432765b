/*
 * Feeds a RecyclerView from a list of ArticleRow. Each new holder gets a freshly inflated
 * item_article view wrapped in its binding, and each bind hands that holder the row at the
 * requested position.
 */
package app.articles.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.inflate
import databinding.ItemArticleBinding
import ui.R

class ArticleAdapter(private val items: MutableList<ArticleRow>) :
    RecyclerView.Adapter<ArticleViewHolder>() {

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        return holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val view = parent.inflate(R.layout.item_article)
        return ArticleViewHolder(ItemArticleBinding.bind(view))
    }

    override fun getItemCount(): Int {
        // Read from the mutable list on each call, so the count follows whatever the list holds at
        // that moment.
        return items.size
    }
}
