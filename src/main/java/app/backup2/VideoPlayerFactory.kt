package app.backup2

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

// The players of the call-screen previews: the video at [path] looped, muted (the preview does not ring), started
// after [startDelayMs]; [surface] is where it draws when no PlayerView holds it.
object VideoPlayerFactory {
    fun create(context: Context, path: String, surface: SurfaceView?, startDelayMs: Long): ExoPlayer =
        ExoPlayer.Builder(context).build().apply {
            surface?.let { setVideoSurfaceView(it) }
            setMediaItem(MediaItem.fromUri(Uri.parse(path)))
            repeatMode = Player.REPEAT_MODE_ONE
            volume = 0f
            prepare()
            surface?.postDelayed({ playWhenReady = true }, startDelayMs) ?: run { playWhenReady = true }
        }

    // The ringtone screen's test: the sound at [path] played with [audioAttributes]
    fun create(context: Context, path: String, audioAttributes: AudioAttributes): ExoPlayer =
        ExoPlayer.Builder(context).build().apply {
            setAudioAttributes(audioAttributes, false)
            setMediaItem(MediaItem.fromUri(Uri.parse(path)))
            prepare()
            playWhenReady = true
        }
}
