package app.helpers

import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

// The players of the full-screen viewer's videos, by their place in the pager; the last one started plays again
// when the viewer comes back.
object PlayerCache {
    val players = HashMap<Int, ExoPlayer>()
    var lastPlayer: Pair<Int, ExoPlayer>? = null

    // A looping player of [uri] for the page at [position]; the progress bar hides once it can play
    fun getPlayer(view: PlayerView, uri: Uri, position: Int, progressBar: ProgressBar): ExoPlayer {
        players.remove(position)?.release()
        val player = ExoPlayer.Builder(view.context).build()
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) progressBar.visibility = View.GONE
            }
        })
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
        players[position] = player
        return player
    }

    // Plays the page at [position] only
    fun play(position: Int) {
        players.forEach { (index, player) -> player.playWhenReady = index == position }
        lastPlayer = players[position]?.let { position to it }
    }

    fun pauseAll() = players.values.forEach { it.playWhenReady = false }
}
