package app.calls.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BlockedNumberDiffCallback
import app.adapters.BlockedNumbersAdapter
import biz.obretia.callingtunes.modules.dialer.activities.BlockedActivity
import utils.ViewUtils

class BlockedListObserver(private val activity: BlockedActivity) : Observer<List<String>?> {
    override fun onChanged(value: List<String>?) {
        value?.let {
            ViewUtils.log("Blocked - ${it.size}")
            if (activity.blockedNumbers == null) {
                BlockedNumbersAdapter(it as ArrayList<String>, activity, activity).apply {
                    activity.blockedNumbers = this
                    (activity.binding.listView as RecyclerView).adapter = this
                }
            } else {
                DiffUtil.calculateDiff(BlockedNumberDiffCallback(activity.blockedNumbers!!, it as ArrayList<String>)).run {
                    activity.blockedNumbers!!.blockedNumbers = it
                    dispatchUpdatesTo(activity.blockedNumbers!!)
                }
            }
        }
    }
}
