/*
 * Handles clicks by switching on the type code given at construction. Type 1 treats the target as
 * a ManageProfileActivity and opens ManagedCalls from it.
 */
package app.ui.listeners

import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.core.view.GravityCompat
import ui.base.BaseActivity
import app.ui.fragment.AnalyticsEvent
import app.ui.sheets.ConfirmBottomSheet
import calls.ContactCallHelper
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.activities.ManagedCalls
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.DownloadFromPlayStoreActivity
import com.zenvovo.phoneapp.ui.activities.FirstLaunchActivity

class ActivityClickListener(
    val target: BaseActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no else branch, clicks on a listener built with any other type do nothing.
        when (type) {
            1 -> {
                // Throws ClassCastException if type 1 is paired with a different activity.
                val manageProfileActivity = target as ManageProfileActivity
                manageProfileActivity.startActivity(
                    Intent(
                        manageProfileActivity,
                        ManagedCalls::class.java
                    )
                )
            }
        }
    }
}
