/*
 * On dialog confirmation, removes the given recent call through the dialer view model and then has
 * the activity refresh its recent call list.
 */
package app.dialer.listeners

import android.content.DialogInterface
import models.RecentCall
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity

class RecentCallRemoveConfirmHandler(private val activity: ContactDetailActivity, private val recentCall: RecentCall) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        activity.run {
            dialerViewModel.removeFromRecent(recentCall)
            refreshRecentCalls()
        }
    }
}
