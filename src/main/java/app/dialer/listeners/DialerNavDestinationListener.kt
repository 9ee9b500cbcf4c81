/*
 * Reacts to each navigation change by updating the activity's selection UI, search bar, filter
 * icon, search hint and ad container for the new destination.
 */
package app.dialer.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import utils.hide
import utils.setVisible
import utils.show

class DialerNavDestinationListener(
	private val activity: DialerActivityv2
) : NavController.OnDestinationChangedListener {
	override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
		when (destination.id) {
			// Selection UI is enabled only on recents, contacts, favourites and notes; every other
			// destination disables it.
			R.id.nav_recents,
			R.id.nav_contacts,
			R.id.nav_fav,
			R.id.nav_notes -> activity.updateSelectionUi(true)

			else ->  activity.updateSelectionUi(false)
		}

		with(activity) {
			// The whole search bar shows only on contacts, while the filter icon also shows on
			// favourites and recents.
			binding.searchBar.root.setVisible(destination.id == R.id.nav_contacts)
			binding.searchBar.filterIcon.setVisible(destination.id == R.id.nav_contacts
					|| destination.id == R.id.nav_fav
					|| destination.id == R.id.nav_recents)

			// The filter dot is refreshed after the visibility changes above.
			updateFilterDot()
			// Notes gets its own hint; every other destination gets the name-or-number hint.
			if (destination.id == R.id.nav_notes) {
				getSearchTextView().text = getString(R.string.search_notes_or_reminder)
			} else {
				getSearchTextView().text = getString(R.string.type_name_number)
			}
			// The ad container is shown on these eight destinations and hidden on all others.
			when (destination.id) {
				R.id.nav_contacts,
				R.id.nav_fav,
				R.id.nav_group_detail,
				R.id.nav_notes,
				R.id.nav_recents,
				R.id.searchFragment,
				R.id.searchNotesFragment,
				R.id.nav_groups -> adViewContainer.show()
				else -> adViewContainer.hide()
			}
		}
	}
}
