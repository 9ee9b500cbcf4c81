package app.settings

import android.widget.RadioGroup
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.morecustomization.GroupCallsBy

// The grouping chosen on GroupCallsBy: saved as RECENT_CALLS_GRP_BY, which the recents' loader reads
class GroupByCheckListener(private val activity: GroupCallsBy) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val groupBy = when (checkedId) {
            R.id.by_none -> "GRP_BY_NONE"
            R.id.by_contacts -> "GRP_BY_CONTACTS"
            else -> "GRP_BY_DATE"
        }
        activity.settings.sharedPreferences.edit().putString("RECENT_CALLS_GRP_BY", groupBy).apply()
        activity.updateGroupingOptionsState()
        activity.broadcastRecentsUpdate()
    }
}
