/*
 * Renders one calculation row: bind copies the item's title, icon and premium marker into the
 * inflated views, then colours the row from theme attributes chosen by its adapter position.
 * Clicks report the holder's current position rather than the item, so the owning adapter resolves
 * which item was tapped.
 */
package ui.adapters

import android.content.res.ColorStateList
import android.view.View

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.color.MaterialColors

import app.inheritance.CalculationItem
import app.ui.binding.IconRowBinding

import res.AttrRes

import kotlin.math.ceil

class ItemViewHolder(
    private val binding: IconRowBinding,
    private val onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener {
            onClick(bindingAdapterPosition)
        }
    }

    /**
     * Both visibility states and every colour are set on each bind because a recycled holder keeps
     * whatever the previous item left on its views.
     */
    fun bind(item: CalculationItem) {
        binding.labelText.setText(item.title)
        binding.centerIcon.setImageResource(item.icon)
        binding.rightIcon.visibility = if (item.isPremium) View.VISIBLE else View.GONE
        applyColors(isEven = isEvenPosition())
    }

    // Rows alternate colours in pairs: positions 0, 3-4, 7-8, ... count as even.
    private fun isEvenPosition(): Boolean =
        ceil(bindingAdapterPosition / 2f).toInt() % 2 == 0

    /**
     * For example position 3 counts as even, so the even background and foreground attributes
     * apply, and that foreground also tints all three icons.
     */
    private fun applyColors(isEven: Boolean) {
        val bg = MaterialColors.getColor(itemView, if (isEven) AttrRes.evenBackgroundColor else AttrRes.oddBackgroundColor)
        val color = MaterialColors.getColor(itemView, if (isEven) AttrRes.evenForegroundColor else AttrRes.oddForegroundColor)
        val colorTint = ColorStateList.valueOf(color)
        itemView.setBackgroundColor(bg)
        binding.labelText.setTextColor(color)
        ImageViewCompat.setImageTintList(binding.centerIcon, colorTint)
        ImageViewCompat.setImageTintList(binding.rightIcon, colorTint)
        ImageViewCompat.setImageTintList(binding.leftIcon, colorTint)
    }
}
