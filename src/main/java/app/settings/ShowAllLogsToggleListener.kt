package app.settings

import android.widget.CompoundButton
import com.zenvovo.phoneapp.ui.activities.morecustomization.GroupCallsBy

// GroupCallsBy's switch: whether the recents read the whole call log (CallPreferences.hasUnlimitedCallLog) (UNLIMITED_CALL_LOG)
class ShowAllLogsToggleListener(private val activity: GroupCallsBy) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.settings.sharedPreferences.edit().putBoolean("UNLIMITED_CALL_LOG", isChecked).apply()
        activity.broadcastRecentsUpdate()
    }
}
