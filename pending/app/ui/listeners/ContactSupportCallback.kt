package app.ui.listeners

import billing.PurchaseUpdateListener
import com.android.billingclient.api.BillingResult
import com.zenvovo.phoneapp.ui.activities.ContactSupport
import events.ListenerRegistry
import player.ExoPlayerInstance
import player.PlayerEvent

/**
 * Shared callback: passes a purchase update to ContactSupport, or hands the held event to a player listener.
 */
class ContactSupportCallback(
    private val target: Any
) : PurchaseUpdateListener, ListenerRegistry.Event {
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<*>?) {
        val support = target as ContactSupport
        support.onPurchasesResult(billingResult, list, false)
    }

    override fun invoke(o: Any?) {
        val event = target as PlayerEvent
        (o as ExoPlayerInstance.Listener).onEvent(event)
    }
}
