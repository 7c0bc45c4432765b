/*
 * Matches theory previews by TheoryID and rebinds one only when its bookmark state changes.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import app.data.TheoryPreview

class TheoryPreviewDiffCallback() : DiffUtil.ItemCallback<TheoryPreview>() {
    override fun areItemsTheSame(oldItem: TheoryPreview, newItem: TheoryPreview): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TheoryPreview, newItem: TheoryPreview): Boolean {
        // Title changes on the same ID do not count as a change.
        return oldItem.hasBookmark == newItem.hasBookmark // This is "fuzzy-ish"
    }
}
