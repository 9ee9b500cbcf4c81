/*
 * Handles the result of a purchase check. On an active premium result it stores the purchase
 * token, records the check time and sets the flow state to PURCHASED, then restarts the app if the
 * token changed. In every other case it only continues startup, and only when restartOnCancel is
 * set.
 */
package app.dialer.listeners

import android.content.SharedPreferences
import utils.ViewUtils
import app.util.restartApp
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.data.model.PurchaseFlowState
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

internal class PurchaseResultHandler(
    private val activity: DialerActivityv2,
    private val restartOnCancel: Boolean
) : Function2<Boolean, String, Unit> {
    override fun invoke(isPremiumActive: Boolean, purchaseToken: String) {
        activity.issuesShown = false

        if (isPremiumActive) {
            // The old token is read before the new one is written, because reversing the order
            // would make the comparison below always equal; it stays empty when AppClass.instance
            // is null.
            var existingToken = ""
            AppClass.instance?.let { app ->
                existingToken = ViewUtils.getPreferences(app).getString("is_user_purchased", "") ?: ""
            }
            AppClass.instance?.let { app ->
                ViewUtils.getPreferences(app).edit()?.putString("is_user_purchased", purchaseToken)?.commit()
            }
            val preference: JoltPreference = activity.joltPreference
            val currentTimeMillis = System.currentTimeMillis()
            val inner: SharedPreferences = preference.inner
            val editor: SharedPreferences.Editor = inner.edit()
            editor.putLong("last_subs_checked", currentTimeMillis)
            editor.apply()
            editor.apply()
            activity.purchaseStateManager.setState(PurchaseFlowState.PURCHASED)

            // For example, a stored empty token and a new "abc" restart the app, while a stored
            // "abc" and a new "abc" skip the restart.
            if (existingToken != purchaseToken) {
                restartApp(activity, 2)
            } else if (restartOnCancel) {
                activity.runOtherStartupTasks()
            }
        } else if (restartOnCancel) {
            activity.runOtherStartupTasks()
        }
    }
}
