package app.settings

import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity
import tabs.TabItem

// A tab's box ticked or cleared in TabsActivity: the tab is shown or hidden on the main screen
class TabToggleCallback(private val activity: TabsActivity) : (TabItem, Boolean) -> Unit {
    override fun invoke(tab: TabItem, checked: Boolean) {
        tab.enabled = checked
        activity.onTabSettingChanged()
    }
}
