/*
 * Handles recent-call list events: Empty events are handed to a runnable, and Delete events switch
 * selection mode on and remove the matching call row from the adapter.
 */
package app.dialer.listeners

import app.adapters.RecentAdapter
import app.adapters.RecentAdapter.Event
import models.RecentCall
import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity
import events.RecentEventRunnable

class RecentListEventHandler(
    private val activity: RecentlyDeletedActivity
) : RecentAdapter.Listener {
	override fun onEvent(event: Event) {
		if (event is Event.Empty) {
			// post() queues the runnable on the list view's message queue, so it runs later rather
			// than inside this callback.
			activity.binding.recentsList.post(RecentEventRunnable(1, activity, event))
		} else if (event is Event.Delete) {
            // Comparing with true also covers a null LiveData value, which turns selection mode
            // on.
            if (activity.viewModel.selectionEnabled.value != true) {
                activity.setSelectionMode(true)
            }
            val index = activity.recentAdapter.currentList.indexOfFirst { it is RecentCall && it.id == event.call.id }
            // indexOfFirst returns -1 when no row matches, so a missing call removes nothing.
            if (index >= 0 && activity.recentAdapter.getItem(index) is RecentCall) {
                activity.recentAdapter.removeItem(index)
            }
		}
	}
}
