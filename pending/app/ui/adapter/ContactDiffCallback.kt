package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import app.billing.SkuDetails

internal class ContactDiffCallback : DiffUtil.ItemCallback<SkuDetails>() {
    override fun areItemsTheSame(
        oldItem: SkuDetails,
        newItem: SkuDetails,
    ): Boolean = oldItem.productId == newItem.productId

    override fun areContentsTheSame(
        oldItem: SkuDetails,
        newItem: SkuDetails,
    ): Boolean = oldItem == newItem
}
