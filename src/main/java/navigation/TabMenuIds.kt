package navigation

import com.zenvovo.phoneapp.R
import tabs.TabItem

// The main screen's bottom-navigation item (res/menu/bottom_nav_menu.xml) of a saved tab id
fun toMenuItemId(tabId: Int): Int = when (tabId) {
    TabItem.CONTACTS -> R.id.nav_contacts
    TabItem.FAVOURITES -> R.id.nav_fav
    TabItem.NOTES -> R.id.nav_notes
    else -> R.id.nav_recents
}
