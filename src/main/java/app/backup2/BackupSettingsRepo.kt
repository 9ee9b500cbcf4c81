package app.backup2

import app.di.BaseApplication
import com.android.billingclient.api.Purchase
import com.zenvovo.phoneapp.data.model.PurchasePayload
import com.zenvovo.phoneapp.data.repo.AppWebserviceRepo
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import kotlinx.coroutines.CoroutineScope

// The backup settings and the server checks made for them, run on the application's scope.
class BackupSettingsRepo(
    val application: BaseApplication,
    val preferences: JoltPreference,
    val appWebserviceRepo: AppWebserviceRepo,
    val appScope: CoroutineScope
) {
    // The Jolt server's check of the store's purchases (JoltPurchaseHelper.backendCheck): true only when it answers
    // that the user is entitled.
    suspend fun backendCheck(purchases: List<Purchase>): Boolean {
        val response = appWebserviceRepo.verifyPurchase(
            purchases.map { PurchasePayload(it.products.first(), it.purchaseToken, it.purchaseTime) }
        )
        return response.isSuccessful && response.data?.entitled == true
    }
}
