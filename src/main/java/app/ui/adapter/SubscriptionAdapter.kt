/*
 * Lists Play Billing products as cards, showing each product's title, price and an optional tag
 * taken from JoltHelpers pack info. As a ListAdapter it diffs submitted lists with
 * ContactDiffCallback, and getItem serves the current list. Card taps go through an
 * ItemClickListener built from the holder and this adapter, which can read the tapped product
 * through getSubscriptionAt.
 */
package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dialer.list.ViewInflater
import app.ui.binding.SubscriptionItemBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import utils.hide
import utils.log
import utils.show

class SubscriptionAdapter(
    private val context: Context,
    val onItemClick: (ProductDetails) -> Unit
) :
    ListAdapter<ProductDetails, RecyclerView.ViewHolder>(ContactDiffCallback()) {

    class SubscriptionViewHolder(val binding: SubscriptionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: SubscriptionItemBinding =
            SubscriptionItemBinding.bind(
                ViewInflater.inflate(
                    parent,
                    R.layout.item_new_subs,
                    parent,
                    false
                )
            )

        val holder = SubscriptionViewHolder(binding)
        binding.card.setOnClickListener(ItemClickListener(holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SubscriptionViewHolder) {
            // Only SubscriptionViewHolder is bound; onCreateViewHolder creates no other kind.
            val subscription = getSubscriptionAt(position)

            val productType = subscription.productType

            val binding = holder.binding

            val title = binding.title
            val tag = binding.tag
            val price = binding.desc

            var titleText = subscription.title
            try {
                // Keeps the text before the first parenthesis, trailing space included: "Pro
                // Monthly (Phone App)" becomes "Pro Monthly ".
                titleText = titleText.split("(")[0]
            } catch (e: Exception) {
                e.printStackTrace()
            }
            title.text = titleText

            // Subscriptions show the first pricing phase of their first offer, one-time products
            // show their single price, and any other type shows empty text; a null anywhere in the
            // chain leaves the price blank.
            price.text =
                when (productType) {
                    BillingClient.ProductType.SUBS ->
                        subscription.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                    BillingClient.ProductType.INAPP ->
                        subscription.oneTimePurchaseOfferDetails?.formattedPrice

                    else -> ""
                }

            val productId = subscription.productId
            log("Pack Info for key : $productId")

            // The pack list is fetched on every bind and searched for the product id; a match sets
            // and shows the tag, otherwise the tag is hidden, so recycled cards never keep a stale
            // tag.
            val packInfo = JoltHelpers.getAllPackInfos()

            val info = packInfo.find {
                it.packId == productId
            }

            info?.let { pack ->
                tag.text = pack.title
                tag.show()
            } ?: tag.hide()
        }
    }

    /**
     * Returns the item at that position in the list currently submitted to the ListAdapter.
     */
    fun getSubscriptionAt(position: Int) = getItem(position)
}
