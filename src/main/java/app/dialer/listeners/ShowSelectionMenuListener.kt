/*
 * A menu click listener that only sets the dialer view model's loading flag to true and reports
 * the click as handled.
 */
package app.dialer.listeners

import android.view.MenuItem
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2

class ShowSelectionMenuListener(private val activity: DialerActivityv2) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.dialerViewModel.loading.value = true
        return true
    }
}
