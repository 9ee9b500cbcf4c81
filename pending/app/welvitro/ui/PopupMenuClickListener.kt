package app.welvitro.ui

import android.view.View
import androidx.appcompat.widget.PopupMenu
import ui.base.BaseActivity
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import app.dialer.listeners.SettingsMenuClickListener
import app.dialer.listeners.ShowSelectionMenuListener
import app.dialer.listeners.ListStyleMenuListener
import app.dialer.listeners.RecentlyDeletedMenuListener
import app.dialer.listeners.GroupCallsByMenuListener
import app.dialer.listeners.RecentsEmptyCheckListener
import app.dialer.listeners.ContactSupportMenuListener

class PopupMenuClickListener (val target: BaseActivity, val mode: Int): View.OnClickListener{

    override fun onClick(view: View?) {

        when (mode) {
            0 -> {
                val activity = target as ManageProfileActivity

                // Call the profile dialog
                activity.showProfileDialog(true)
            }

            else -> {
                val activity = target as DialerActivityv2

                val popupMenu = PopupMenu(activity, view!!)

                val menu = popupMenu.menu

                menu.add(0, 0, 0, activity.getString(R.string.settings))
                    .setOnMenuItemClickListener(SettingsMenuClickListener(activity))

                val currentFragmentId = activity.navController.currentDestination?.id

                if (currentFragmentId == R.id.nav_fav) {
                    menu.add(0, 0, 0, activity.getString(R.string.reorder_favourites))
                        .setOnMenuItemClickListener(ShowSelectionMenuListener(activity))
                }

                if (currentFragmentId == R.id.nav_fav || currentFragmentId == R.id.nav_recents) {
                    menu.add(0, 0, 0, activity.getString(R.string.list_style))
                        .setOnMenuItemClickListener(ListStyleMenuListener(activity))
                }

                if (currentFragmentId == R.id.nav_recents && activity.dialerViewModel.recentsOptionsHidden.value == false) {

                    menu.add(0, 0, 0, activity.getString(R.string.recently_deleted))
                        .setOnMenuItemClickListener(RecentlyDeletedMenuListener(activity))

                    val recentCalls = activity.dialerViewModel.recentCalls.value
                    if (recentCalls != null && recentCalls.isNotEmpty()) {

                        menu.add(0, 0, 0, activity.getString(R.string.group_calls_by))
                            .setOnMenuItemClickListener(GroupCallsByMenuListener(activity))

                        menu.add(0, 0, 0, activity.getString(R.string.clear_recent))
                            .setOnMenuItemClickListener(RecentsEmptyCheckListener(activity))
                    }
                }

                menu.add(0, 0, 0, activity.getString(R.string.help_and_feedback))
                    .setOnMenuItemClickListener(ContactSupportMenuListener(activity))

                popupMenu.show()
            }

        }

    }


}
