/*
 * Exposes the purchase store's public state flow to the UI as LiveData.
 */
package app.dialer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.backup2.PurchaseFlowStore

class PurchaseStateViewModel(
     purchaseStateManager: PurchaseFlowStore
) : ViewModel() {
    val premiumState = purchaseStateManager.publicState.asLiveData()
}
