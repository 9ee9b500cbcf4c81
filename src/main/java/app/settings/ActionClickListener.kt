package app.settings

import android.view.View
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity

// TabsActivity's reset: the tabs, default tab and style go back to the defaults
class ActionClickListener(private val activity: TabsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.settings.prefs.edit().remove("TABS").remove("DEFAULT_TAB").remove("TAB_STYLE").apply()
        activity.recreate()
    }
}
