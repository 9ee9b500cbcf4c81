/*
 * Stops a ringing call's sound and runs its repeating vibration. The sound lives in the public
 * player and ringtone fields, and stopPlayback ends it along with torch flashing and vibration.
 * Bound clients reach the instance through LocalBinder, and the companion vibrate call reaches the
 * private vibrate method. The vibration style is read from preferences on first use and then
 * cached, so vibrate and stopPlayback agree on whether this service owns the vibrator.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.content.Intent
import android.media.Ringtone
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.media3.exoplayer.ExoPlayer
import android.os.VibrationAttributes
import android.os.VibrationEffect
import app.cache.CallScreenHelper.CallConfigManager
import app.cache.NotificationHelper
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import dagger.hilt.android.AndroidEntryPoint
import calls.ContactCallHelper
import javax.inject.Inject
import app.backup2.RingtoneHelper
import overlay.BaseCallService
import app.dialer.support.FlashController
import app.util.CallPreferences

/**
 * Bound service that plays the ringtone and drives the vibration for a ringing call.
 */
@AndroidEntryPoint
class RingtoneService : BaseCallService() {

    var player: ExoPlayer? = null
    var ringtone: Ringtone? = null

    private val binder = LocalBinder()

    @Inject
    lateinit var settings: JoltPreference


    @Inject
    lateinit var joltRingtoneHelper: RingtoneHelper
    private var vibrationStyle: Int? = null
    @Inject
    lateinit var notificationUtil: NotificationHelper
    val TAG = "RingtoneService"
    var ringingTimer : FlashController? = null

    inner class LocalBinder : Binder() {
        fun getService(): RingtoneService = this@RingtoneService
    }

    companion object {
        fun vibrate(service: RingtoneService) = service.vibrate()
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true here releases the player rather than only muting it, so no player outlives
        // the service.
        stopPlayback(true)
    }

    /**
     * With keepVibrating true, the player is stopped, released and cleared. With false, it is only
     * muted to volume 0 and kept. The vibrator is cancelled in both cases whenever isVibrateMode
     * holds.
     */
    fun stopPlayback(keepVibrating: Boolean = false) {
        if (ringingTimer == null ) {
            // A FlashController is created here if none exists, so the torch is always switched
            // off.
            ringingTimer = FlashController(this)
        }
        ringingTimer?.torchJob?.cancel()
        ringingTimer?.turnOff()
        if (isVibrateMode) {
            ContactCallHelper.getVibrator(this)?.cancel()
        }

        if (keepVibrating) {
            ringtone?.stop()
            ringtone = null

            player?.stop()
            player?.release()
            player = null
        } else {
            ringtone?.stop()
            ringtone = null
            player?.volume = 0f
        }
    }

    // The style is read once; style 0 means this service drives the vibrator itself.
    val isVibrateMode: Boolean get() {
        if (vibrationStyle == null) {
            vibrationStyle = if (CallConfigManager.isXiaomiMiui()) 1 else 0
            // The device check only sets the default: a stored VIBRATION_STYLE overrides it. On a
            // device where the check is true with nothing stored, the style becomes 1 and
            // isVibrateMode is false.
            vibrationStyle = settings.sharedPreferences.getInt(
                "VIBRATION_STYLE", vibrationStyle
                ?: 0
            )
        }
        // Any style other than 0 leaves the vibrator alone.
        return vibrationStyle == 0
    }

    private fun vibrate() {
        val vibrator = ContactCallHelper.getVibrator(this)
        if (isVibrateMode) {
            val vibrateWhenRinging =
                CallPreferences.getPreferences(this)
                    ?.getBoolean("vibrate_when_ringing", true) ?: true
            if (vibrateWhenRinging) {
                // The pattern waits 0 ms, vibrates 1000 ms and pauses 1000 ms. Repeat index 0
                // loops it until stopPlayback cancels the vibrator.
                val vibratePattern = longArrayOf(0, 1000, 1000)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 33 the waveform is tagged with ringtone usage; older APIs play the
                    // same pattern untagged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val vibrationAttributes =
                            VibrationAttributes.Builder().setUsage(VibrationAttributes.USAGE_RINGTONE).build()
                        vibrator?.vibrate(
                            VibrationEffect.createWaveform(vibratePattern, 0),
                            vibrationAttributes
                        )
                    } else vibrator?.vibrate(VibrationEffect.createWaveform(vibratePattern, 0))
                } else vibrator?.vibrate(vibratePattern, 0)
            }
        }
    }
}
