package app.settings

import android.widget.CompoundButton
import com.zenvovo.phoneapp.ui.activities.morecustomization.GroupCallsBy

// GroupCallsBy's switch: whether missed calls are grouped with the number's other calls (GROUP_MISSED_CALLS)
class MissedCallsToggleListener(private val activity: GroupCallsBy) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.settings.sharedPreferences.edit().putBoolean("GROUP_MISSED_CALLS", isChecked).apply()
        activity.broadcastRecentsUpdate()
    }
}
