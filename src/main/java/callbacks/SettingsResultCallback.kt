package callbacks

import android.media.RingtoneManager
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import android.content.Intent
import com.zenvovo.phoneapp.ui.activities.sounds.SIMRingtonesActivity

// Back from a system screen: a ringtone picked for the SIM being edited is kept under the SIM's account id, where the
// call service reads it ("ringtone_for_<id>"); the list and the issues are shown again.
class SettingsResultCallback(private val activity: SIMRingtonesActivity) : ActivityResultCallback<Intent?> {
    override fun onActivityResult(result: Intent?) {
        val picked = result?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java)
        if (picked != null && activity.pendingLabel.isNotEmpty()) {
            activity.settings.inner.edit().putString("ringtone_for_${activity.pendingLabel}", picked.toString()).apply()
        }
        activity.pendingLabel = ""
        activity.loadSimCards()
        activity.refreshIssues()
    }
}
