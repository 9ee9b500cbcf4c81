package ringtone

import android.content.Intent
import android.media.RingtoneManager
import android.view.View
import calls.ContactCallHelper
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.sounds.SIMRingtonesActivity

// A SIM's row: the system's ringtone picker, opened on the SIM's ringtone; SettingsResultCallback keeps the pick.
class NumberChooserListener(
    private val act: SIMRingtonesActivity,
    private val sim: ContactCallHelper.SimAccount
) : View.OnClickListener {
    override fun onClick(view: View) {
        act.pendingLabel = sim.id
        act.settingsLauncher.launch(
            Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, sim.label)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, act.joltRingtoneHelper.getRingtoneUri(sim.id))
                .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
        )
    }
}
