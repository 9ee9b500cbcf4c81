/*
 * Keeps a PlayerView's keep-screen-on flag and an optional progress bar in step with callbacks
 * from the implemented player interface. No state is held beyond the two views, so each callback
 * writes straight to them and the latest call decides what is shown.
 */
package app.helpers

import android.widget.ProgressBar
import android.widget.Toast
import androidx.media3.common.PlaybackException
import androidx.media3.ui.PlayerView
import e2.f0_2

/**
 * A listener for player playback state changes
 */
class PlayerListener(
    private val playerView: PlayerView,
    private val progressBar: ProgressBar?) : f0_2.c_2 {

    override fun i0(playWhenReady: Boolean) {
        playerView.keepScreenOn = playWhenReady
    }

    /**
     * Codes 2 and 3 keep the screen on, while 1 and 4 release it. The bar shows on 2 and hides on
     * 3 and 4; 1 leaves it as it was, and any other code changes nothing.
     */
    override fun q(playbackState: Int) {
        when (playbackState) {
            2 -> { // buffering
                progressBar?.show()
                playerView.keepScreenOn = true
            }
            1 -> { // idle
                playerView.keepScreenOn = false
            }
            4 -> { // ended
                progressBar?.hide()
                playerView.keepScreenOn = false
            }
            3 -> { // ready
                progressBar?.hide()
                playerView.keepScreenOn = true
            }

        }
    }

    /**
     * The keep-screen-on flag is left as the last callback set it.
     */
    override fun f(error: PlaybackException) {
        progressBar?.hide()
        Toast.makeText(playerView.context, "Oops! Error occurred while playing media.", Toast.LENGTH_SHORT).show()
    }
}
