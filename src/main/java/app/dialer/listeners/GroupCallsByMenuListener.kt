/*
 * A menu click listener that opens the GroupCallsBy screen from the dialer activity and returns
 * true, so the click counts as handled.
 */
package app.dialer.listeners

import android.content.Intent
import android.view.MenuItem
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.morecustomization.GroupCallsBy

class GroupCallsByMenuListener(private val activity: DialerActivityv2) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.startActivity(Intent(activity, GroupCallsBy::class.java))
        return true
    }
}
