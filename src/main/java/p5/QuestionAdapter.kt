/*
 * Shows paged Question rows. Each holder reports the adapter position of a tap, and the adapter
 * maps it back to its item before calling the share or open callback.
 */
package p5

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.Question
import app.util.inflate
import com.telvefen.asadi.dadvarzyar.R
import n5.ItemQuestionBinding

class QuestionAdapter(
    private val onShareClick: (Question) -> Unit,
    private val onQuestionClick: (Question) -> Unit
) : PagedListAdapter<Question, QuestionViewHolder>(QuestionDiffCallback) {

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // getItem returns a nullable item, and it is passed to bind unchanged.
        holder.bind(getItem(position))
    }

    /**
     * Holders report positions rather than items, so a recycled holder always resolves to the item
     * now at that position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuestionViewHolder(
        ItemQuestionBinding.bind(parent.inflate(R.layout.item_question)),
        // A row with no position (being removed or redrawn) ignores the tap
        onShareClick = { position -> if (position != RecyclerView.NO_POSITION) getItem(position)?.let(onShareClick) },
        onQuestionClick = { position -> if (position != RecyclerView.NO_POSITION) getItem(position)?.let(onQuestionClick) }
    )

    private object QuestionDiffCallback : DiffUtil.ItemCallback<Question>() {
        // Rows are matched by webLinkUrl, so two questions with the same link count as one row.
        // Their contents are then compared with equals to decide whether to redraw.
        override fun areItemsTheSame(oldItem: Question, newItem: Question) = oldItem.webLinkUrl == newItem.webLinkUrl

        override fun areContentsTheSame(oldItem: Question, newItem: Question) = oldItem == newItem
    }
}
