/*
 * Treats QuickFix items with an equal fixType as one row, which is redrawn only when equals finds
 * a change.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import app.ui.listeners.QuickFix

class ModelDiffCallback : DiffUtil.ItemCallback<QuickFix>() {
    override fun areItemsTheSame(oldItem: QuickFix, newItem: QuickFix): Boolean =
        oldItem.fixType == newItem.fixType

    override fun areContentsTheSame(oldItem: QuickFix, newItem: QuickFix): Boolean =
        oldItem == newItem
}
