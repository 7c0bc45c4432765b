/*
 * Fills one text row with a Category title and colors it by its adapter position, switching
 * background, text color and icon tint between the even and odd theme attributes. A click reports
 * the holder's current bindingAdapterPosition to the owner's callback, so the owner looks up the
 * item when the tap happens.
 */
package app.adapter

import android.content.res.ColorStateList
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextItemBinding
import app.res.ColorRes
import com.google.android.material.color.MaterialColors
import data.entity.Category

class CategoryViewHolder(
    private val binding: TextItemBinding,
    private val onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is read at bind time, so position 0 is even and 1 is odd; NO_POSITION (-1) gives -1 % 2
     * = -1 and counts as odd.
     */
    private val isEvenPosition get() = bindingAdapterPosition % 2 == 0

    init {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    private fun applyColors(even: Boolean) {
        val bgColor = MaterialColors.getColor(
            itemView,
            if (even) ColorRes.evenBackground else ColorRes.oddBackground
        )
        itemView.setBackgroundColor(bgColor)

        val foregroundColor = MaterialColors.getColor(
            itemView,
            if (even) ColorRes.evenForeground else ColorRes.oddForeground
        )
        binding.textView.setTextColor(foregroundColor)

        // Compound drawables get the same color as the text.
        val tintList = ColorStateList.valueOf(foregroundColor)
        TextViewCompat.setCompoundDrawableTintList(binding.textView, tintList)
    }

    fun bind(item: Category) {
        binding.textView.text = item.title
        applyColors(isEvenPosition)
    }
}
