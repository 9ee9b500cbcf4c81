package app.ui.listeners

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity

// Kind 1: the ringtone screen's system-ringtone row opens the system's ringtone picker at the current choice.
class SettingsClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as RingtoneSettingActivity).run {
            val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
            ringtonePath.takeIf { it.isNotEmpty() }
                ?.let { intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(it)) }
            pickRingtoneLauncher.launch(intent)
        }
    }
}
