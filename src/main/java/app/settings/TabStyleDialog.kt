package app.settings

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity
import tabs.TabStyle

// The tab-style chooser of TabsActivity: the tapped label mode is saved as TAB_STYLE
class TabStyleDialog(
    private val activity: TabsActivity,
    private val styles: List<TabStyle>,
    private val selectedIndex: Int,
) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.setTitle(R.string.tab_style)
        builder.setSingleChoiceItems(styles.map { it.label }.toTypedArray(), selectedIndex) { dialog, which ->
            activity.settings.prefs.edit().putInt("TAB_STYLE", styles[which].id).apply()
            activity.onTabSettingChanged()
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel, null)
    }
}
