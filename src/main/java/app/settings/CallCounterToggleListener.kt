package app.settings

import android.widget.CompoundButton
import com.zenvovo.phoneapp.ui.activities.morecustomization.GroupCallsBy

// GroupCallsBy's switch: whether a grouped row shows how many calls it holds (CALLS_COUNTER)
class CallCounterToggleListener(private val activity: GroupCallsBy) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.settings.sharedPreferences.edit().putBoolean("CALLS_COUNTER", isChecked).apply()
        activity.broadcastRecentsUpdate()
    }
}
