/*
 * Starts the looping call-waiting tone on the service's shared MediaPlayer, creating it on first
 * use and leaving it alone while it already plays. The player is reset, given signalling audio
 * attributes and pointed at the descriptor's byte range, then prepared asynchronously. Readiness
 * and errors are left to the two listeners. The descriptor is closed on every path.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import overlay.SoundErrorListener
import overlay.SoundPreparedListener

internal class CallWaitingSoundCoroutine(
    private val service: MyCallService,
    private val descriptor: AssetFileDescriptor,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val currentPlayer = service.mediaPlayer
            if (currentPlayer != null && currentPlayer.isPlaying) {
                // The finally block still closes the descriptor on this early return.
                return
            }
            if (service.mediaPlayer == null) {
                service.mediaPlayer = MediaPlayer()
            }
            val mediaPlayer = service.mediaPlayer ?: return
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            // reset returns a reused player to the idle state, which setDataSource requires.
            mediaPlayer.reset()
            mediaPlayer.setAudioAttributes(attributes)
            mediaPlayer.isLooping = true
            mediaPlayer.setDataSource(
                descriptor.fileDescriptor,
                descriptor.startOffset,
                descriptor.length
            )
            mediaPlayer.setOnPreparedListener(SoundPreparedListener())
            mediaPlayer.setOnErrorListener(SoundErrorListener(service))
            // The call returns at once; nothing here starts playback, that is left to the prepared
            // listener.
            mediaPlayer.prepareAsync()
        } catch (error: Exception) {
            // Failures are only printed, and nothing reaches the caller.
            error.printStackTrace()
        } finally {
            try {
                descriptor.close()
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
    }
}
