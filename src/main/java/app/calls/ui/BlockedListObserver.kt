/*
 * Keeps the blocked-contacts list on screen in step with observed data, dropping null entries and
 * ignoring a null list. The first emission builds the adapter and stores it on the activity. Later
 * emissions diff against that adapter and dispatch only the changes.
 */
package app.calls.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.adapters.BlockedNumberDiffCallback
import app.adapters.BlockedNumbersAdapter
import app.calls.ContactModel
import biz.obretia.callingtunes.modules.dialer.activities.BlockedActivity
import utils.ViewUtils

class BlockedListObserver(private val activity: BlockedActivity) : Observer<List<ContactModel?>?> {
    override fun onChanged(value: List<ContactModel?>?) {
        value?.filterNotNull()?.let {
            ViewUtils.log("Blocked - ${it.size}")
            if (activity.blockedNumbers == null) {
                BlockedNumbersAdapter(ArrayList(it), activity, activity).apply {
                    activity.blockedNumbers = this
                    activity.binding.list.adapter = this
                }
            } else {
                // The diff is calculated while the adapter still holds its old list, before that
                // list is replaced and the updates are dispatched.
                DiffUtil.calculateDiff(BlockedNumberDiffCallback(activity.blockedNumbers!!, ArrayList(it))).run {
                    activity.blockedNumbers!!.blockedNumbers = ArrayList(it)
                    dispatchUpdatesTo(activity.blockedNumbers!!)
                }
            }
        }
    }
}
