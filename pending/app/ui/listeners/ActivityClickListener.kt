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
import graphics.DrawableLoader

class ActivityClickListener(
    val target: BaseActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val firstLaunchActivity = target as FirstLaunchActivity
                // A missing bundled drawable means the app was not installed from the store
                try {
                    DrawableLoader.load(firstLaunchActivity, R.drawable.ic_test_icon)
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                    ViewUtils.logEvent(AnalyticsEvent("SIDE_LOADED_APP"))
                    firstLaunchActivity.startActivity(Intent(firstLaunchActivity, DownloadFromPlayStoreActivity::class.java))
                    return
                }
                if (!ContactCallHelper.isDefaultDialer(firstLaunchActivity)) {
                    val sheet = ConfirmBottomSheet()
                    sheet.title = firstLaunchActivity.getString(R.string.phone_permssion)
                    sheet.cancelable = true
                    sheet.message = firstLaunchActivity.getString(R.string.phone_per_info)
                    sheet.linkText = firstLaunchActivity.getString(R.string.avatar_disclouser)
                    sheet.negativeText = firstLaunchActivity.getString(R.string.enable)
                    sheet.eventName = "DefaultDialerPermissionDialog"
                    sheet.listener = firstLaunchActivity
                    sheet.show(firstLaunchActivity.supportFragmentManager, "perm_dialog")
                } else {
                    firstLaunchActivity.continueSetup()
                }
            }
            1 -> {
                val manageProfileActivity = target as ManageProfileActivity
                manageProfileActivity.startActivity(
                    Intent(
                        manageProfileActivity,
                        ManagedCalls::class.java
                    )
                )
            }
            else -> {
                val dialerActivityv2 = target as DialerActivityv2
                val binding = dialerActivityv2.binding
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }
    }
}
