package overlay

import android.media.MediaPlayer

/** Starts the call-waiting sound once its player is prepared. */
class SoundPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
    }
}
