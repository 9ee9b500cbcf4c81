/*
 * A menu click listener that shows a no-recents toast when the recent calls value is null or
 * empty, and otherwise sets the view model's loading flag to true.
 */
package app.dialer.listeners

import android.view.MenuItem
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import utils.ViewUtils

class RecentsEmptyCheckListener(private val activity: DialerActivityv2) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        with(activity.dialerViewModel.recentCalls.value) {
            if (isNullOrEmpty()) {
                ViewUtils.showToast(activity, activity.getString(R.string.no_recents))
                return true
            }
        }
        activity.dialerViewModel.loading.value = true
        return true
    }
}
