/*
 * Toggles test playback of the selected ringtone on RingtoneSettingActivity for action 1, and
 * other actions do nothing. When neither a player nor a ringtone is active, it picks a path from
 * the ringing type. It then plays that path either as a system Ringtone or through a player from
 * the factory, and relabels the test button to stop. The activity's player and ringtone fields are
 * the shared state that decides which branch runs, and any other click stops playback.
 */
package app.ui.listeners

import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.view.View
import androidx.core.net.toUri
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity
import utils.ViewUtils
import androidx.media3.common.C
import app.backup2.RingtoneHelper
import app.backup2.VideoPlayerFactory as PlayerFactory

class MultiActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            1-> {
                (target as RingtoneSettingActivity).apply {
                // Either field being non-null means something is playing, so the click stops it
                // instead.
                if (player == null && ringtone == null) {
                    stopTestRingtone()
                    val path = when (ringingType) {
                        "RINGING_TYPE_SYSTEM" -> {
                            // A system type with no saved path falls back to the default
                            // ringtone's URI string, and an unknown type does the same.
                            if (ringtonePath.isEmpty()) RingtoneHelper.getDefaultRingtone().toString()
                            else ringtonePath
                        }

                        "RINGING_TYPE_AUDIO" -> {
                            ringtonePath
                        }

                        "RINGING_TYPE_VIDEO" -> {
                            // The video type uses videoPath, not ringtonePath.
                            videoPath
                        }

                        else -> {
                            RingtoneHelper.getDefaultRingtone().toString()
                        }
                    }

                    if (path.isEmpty()) {
                        // An empty path shows a toast and leaves the button text and the player
                        // fields unchanged.
                        ViewUtils.showToast(this, getString(R.string.select_audio))
                    } else {
                        val uri = path.toUri()
                        // URIs the helper accepts as real ringtones play through RingtoneManager,
                        // and any other path goes to the factory-built player.
                        if (RingtoneHelper.isRealRingtone(uri)) {
                            ringtone = RingtoneManager.getRingtone(this, uri)
                            ringtone?.audioAttributes =
                                AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build()

                            // Android P and above only
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                // Ringtone.isLooping only exists from API 28, so on older devices
                                // the ringtone plays once.
                                ringtone?.isLooping = true
                            }

                            ringtone?.play()
                            binding.testRingtone.text = getString(R.string.stop)
                        } else {
                            // The player uses media usage and music content, like the Ringtone
                            // branch. Storing it makes the next click take the stop branch.
                            player = PlayerFactory.create(
                                this,
                                path,
                                androidx.media3.common.AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build()
                            )
                            binding.testRingtone.text = getString(R.string.stop)
                        }
                    }

                } else {
                    stopTestRingtone()
                }
            }
            }
        }
    }
}
