/*
 * Shows one question row and reports clicks on the row and its share button by adapter position.
 */
package p5

import androidx.recyclerview.widget.RecyclerView
import app.model.Question
import app.util.formatRelativeTime
import n5.ItemQuestionBinding

class QuestionViewHolder(
    private val binding: ItemQuestionBinding,
    private val onShareClick: (position: Int) -> Unit,
    private val onQuestionClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The position is read when the click happens, not when the holder is created, so it stays
        // correct after reuse. It can be NO_POSITION (-1) while the item is being removed.
        binding.root.setOnClickListener { onQuestionClick(bindingAdapterPosition) }
        binding.share.setOnClickListener { onShareClick(bindingAdapterPosition) }
    }

    fun bind(item: Question?) {
        if (item != null) {
            binding.apply {
                title.text = item.title
                content.text = item.content
                date.text = item.postDate?.formatRelativeTime()
            }
        }
    }
}
