package overlay

import android.media.MediaPlayer
import com.zenvovo.phoneapp.modules.dialer.services.MyCallService

/** Drops the service's call-waiting player when it fails. */
class SoundErrorListener(private val service: MyCallService) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        service.stopMediaPlayer()
        return true
    }
}
