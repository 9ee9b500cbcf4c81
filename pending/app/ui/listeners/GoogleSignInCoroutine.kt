/*
 * Hands credential fetching to the drive helper and routes the outcome to PurchaseResultCallback.
 */
package app.ui.listeners

import com.zenvovo.phoneapp.ui.activities.JoltProPackages

suspend fun signInWithGoogle(jp: JoltProPackages) {
    jp.googleDriveHelper.fetchCredential(jp, true, PurchaseResultCallback(jp))
}
