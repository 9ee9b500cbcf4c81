package actions

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.backup2.FeatureBadgesRepo
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.sounds.CallWaitingSoundActivity

// Kind 2: the call-waiting sound screen's test button plays the chosen sound, or stops it.
class ActionToggleListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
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
