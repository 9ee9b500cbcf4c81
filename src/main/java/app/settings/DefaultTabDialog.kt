package app.settings

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity
import tabs.TabItem

// The default-tab chooser of TabsActivity: the tapped tab is saved as DEFAULT_TAB, the main screen opens it at start
class DefaultTabDialog(
    private val activity: TabsActivity,
    private val tabs: List<TabItem>,
    private val selectedIndex: Int,
) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        val titles = tabs.map { activity.getString(it.titleRes()) }.toTypedArray()
        builder.setTitle(R.string.default_tab)
        builder.setSingleChoiceItems(titles, selectedIndex) { dialog, which ->
            activity.settings.prefs.edit().putInt("DEFAULT_TAB", tabs[which].id).apply()
            activity.onTabSettingChanged()
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel, null)
    }
}
