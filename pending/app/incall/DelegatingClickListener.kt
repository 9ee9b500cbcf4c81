/*
 * Routes one click to one of two handlers chosen by id: for id 1 it forwards a tapped row of
 * ManagedCallsAdapter to that adapter's listener, and for any other id it passes the chosen
 * SocialOption to the ChooseSocialDialog's listener and then closes that dialog.
 */
package app.incall

import android.view.HapticFeedbackConstants
import android.view.View
import app.filter.ChooseSocialDialog
import app.managecalls.ManagedCallsAdapter
import app.social.SocialOption

class DelegatingClickListener(private val id: Int, private val recipient: Any, private val data: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            // kind 0 (CallActionsFragment's action buttons) moved inline into CallActionsFragment.setActionListener
            1 -> {
                val holder = recipient as ManagedCallsAdapter.ManagedCallViewHolder
                val adpt = data as ManagedCallsAdapter
                val position = holder.e()
                // getOrNull drops clicks whose position falls outside calls, so a stale or removed
                // row sends no event.
                adpt.calls.getOrNull(position)?.let {
                    adpt.listener.onEvent(ManagedCallsAdapter.Event.CallClicked(position, it))
                }
            }
            else -> {
                val dialog = recipient as ChooseSocialDialog
                val option = data as SocialOption
                dialog.listener.invoke(option)
                dialog.dialog.dismiss()
            }
        }
    }
}
