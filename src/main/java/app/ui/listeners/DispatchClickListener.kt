package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.zenvovo.phoneapp.ui.activities.sounds.AppRingerActivity
import com.zenvovo.phoneapp.ui.activities.sounds.SIMRingtonesActivity

// Kind 4: the SIM ringtones' issue card fixes its first issue: the Jolt ringer chosen on the app-ringer screen, or the
// permission to write the system's settings.
class DispatchClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as SIMRingtonesActivity).run {
            when (issues.firstOrNull()?.id) {
                "RINGER_SYSTEM" -> startActivity(Intent(this, AppRingerActivity::class.java))
                "WRITE_SETTINGS" -> settingsLauncher.launch(
                    Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")))
            }
        }
    }
}
