package actions

import android.content.Intent
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.backup2.FeatureBadgesRepo
import app.cache.CallScreenHelper
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.sounds.CallWaitingSoundActivity
import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity
import com.zenvovo.phoneapp.ui.fragments.CustomizeCallScreen

// Kind 0: the customize hub's ringtone tile opens the ringtone screen on the all-calls set-up (its answer comes back
// to the hub's ResultListener). Kind 2: the call-waiting sound screen's test button plays the chosen sound, or stops it.
class ActionToggleListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            val config = CallScreenHelper.loadCallConfig()
            (target as CustomizeCallScreen).resultLauncher.launch(
                Intent(target.requireContext(), RingtoneSettingActivity::class.java)
                    .putExtra("RINGING_TYPE", config.ringingType)
                    .putExtra("RINGTONE_PATH", config.ringingMediaPath)
                    .putExtra("VIDEO_PATH", if (config.mediaType == "MEDIA_VIDEO") config.mediaPath else "")
            )
            return
        }
        (target as CallWaitingSoundActivity).run {
            if (player != null) {
                releaseTestPlayer()
                return
            }
            val path = FeatureBadgesRepo.getSoundAssetPath(selectedSound)
            if (path.isEmpty()) return
            player = ExoPlayer.Builder(this).build().apply {
                setMediaItem(MediaItem.fromUri("asset:///$path"))
                prepare()
                play()
            }
            binding.testSound.text = getString(R.string.stop)
        }
    }
}
