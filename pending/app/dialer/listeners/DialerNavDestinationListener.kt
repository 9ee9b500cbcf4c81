package app.dialer.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import t4.e0_2
import t4.j_2
import util.hide
import util.setVisible
import util.show

class DialerNavDestinationListener(
	private val activity: DialerActivityv2
) : j_2.b_2 {
	override fun a(controller: j_2, destination: e0_2) {
		when (destination.q) {
			R.id.nav_recents,
			R.id.nav_contacts,
			R.id.nav_fav,
			R.id.nav_notes -> activity.updateSelectionUi(true)

			else ->  activity.updateSelectionUi(false)
		}

		with(activity) {
			binding.searchBar.root.setVisible(destination.q == R.id.nav_contacts)
			binding.searchBar.filterIcon.setVisible(destination.q == R.id.nav_contacts
					|| destination.q == R.id.nav_fav
					|| destination.q == R.id.nav_recents)

			updateFilterDot()
			if (destination.q == R.id.nav_notes) {
				getSearchTextView().text = getString(R.string.search_notes_or_reminder)
			} else {
				getSearchTextView().text = getString(R.string.type_name_number)
			}
			when (destination.q) {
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
