/*
 * Diffs billing ProductDetails entries. Two entries are the same item when their productId
 * matches, and their contents are unchanged when equals holds.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.android.billingclient.api.ProductDetails

internal class ContactDiffCallback : DiffUtil.ItemCallback<ProductDetails>() {
    override fun areItemsTheSame(
        oldItem: ProductDetails,
        newItem: ProductDetails,
    ): Boolean = oldItem.productId == newItem.productId

    override fun areContentsTheSame(
        oldItem: ProductDetails,
        newItem: ProductDetails,
    ): Boolean = oldItem == newItem
}
