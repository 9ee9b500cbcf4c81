package app.settings

import android.widget.CompoundButton
import com.zenvovo.phoneapp.ui.activities.morecustomization.GroupCallsBy

// GroupCallsBy's switch: whether blocked calls are listed in the recents (BLOCKED_CALLS_IN_RECENT)
class BlockedCallsToggleListener(private val activity: GroupCallsBy) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.settings.sharedPreferences.edit().putBoolean("BLOCKED_CALLS_IN_RECENT", isChecked).apply()
        activity.broadcastRecentsUpdate()
    }
}
