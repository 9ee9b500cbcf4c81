package tabs

import com.zenvovo.phoneapp.R

// A bottom tab of the main screen as TabsActivity lists it (JoltPreference.getTabs): its id (TabItem.RECENTS ...),
// shown or not; the favourites tab can't be hidden (editable false)
data class TabItem(val id: Int, var enabled: Boolean = true, var editable: Boolean = true) {
    fun titleRes(): Int = when (id) {
        RECENTS -> R.string.title_recents
        CONTACTS -> R.string.title_contacts
        FAVOURITES -> R.string.title_favourites
        else -> R.string.title_notes
    }

    fun iconRes(): Int = when (id) {
        RECENTS -> R.drawable.ic_recents
        CONTACTS -> R.drawable.ic_contacts
        FAVOURITES -> R.drawable.ic_fav
        else -> R.drawable.ic_notes
    }

    companion object {
        const val RECENTS = 0
        const val CONTACTS = 1
        const val FAVOURITES = 2
        const val NOTES = 3
    }
}

// A row of TabsActivity's settings list (0 default tab, 1 tab style)
data class SettingItem(val id: Int, val title: String, val subtitle: String)

// A label mode of the bottom navigation (BottomNavigationView's labelVisibilityMode) saved as TAB_STYLE
data class TabStyle(val id: Int, val label: String) {
    val mode: Int get() = id
}
