package com.zenvovo.phoneapp.modules.dialer.services

import android.content.Intent
import android.media.Ringtone
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.media3.exoplayer.d_2
import app.cache.CallConfigManager
import app.cache.NotificationHelper
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import dagger.hilt.android.AndroidEntryPoint
import device.vibrator
import javax.inject.Inject
import app.backup2.RingtoneHelper
import overlay.BaseCallService
import overlay.CloseClickListener
import overlay.ConferencePresenter
import overlay.ConferenceViewBinder
import app.dialer.support.FlashController
import app.util.CallPreferences

/**
 * Bound service that plays the ringtone and drives the vibration for a ringing call.
 */
@AndroidEntryPoint
class RingtoneService : BaseCallService() {

    private var player: d_2? = null
    private var ringtone: Ringtone? = null

    private val binder = LocalBinder()

    @Inject
    lateinit var settings: JoltPreference


    private var mediaHelper: RingtoneHelper? = null
    private var vibrationStyle: Int? = null
    private var ringtoneSettings: NotificationHelper? = null
    private val tag = "RingtoneService"
    private var ringingTimer : FlashController? = null

    inner class LocalBinder : Binder()

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPlayback(true)
    }

    fun stopPlayback(keepVibrating: Boolean = false) {
        if (ringingTimer == null ) {
            ringingTimer = FlashController(this)
        }
        ringingTimer?.job?.cancel()
        ringingTimer?.stopFlash()
        if (isVibrateMode()) {
            this.vibrator?.cancel()
        }

        if (keepVibrating) {
            ringtone?.stop()
            ringtone = null

            player?.G0()
            player?.release()
            player = null
        } else {
            ringtone?.stop()
            ringtone = null
            player?.F0(0f)
        }
    }

    // The style is read once; style 0 means this service drives the vibrator itself.
    private fun isVibrateMode(): Boolean {
        if (vibrationStyle == null) {
            vibrationStyle = if (CallConfigManager.isXiaomiMiui()) 1 else 0
            vibrationStyle = settings.preferences.getInt(
                "VIBRATION_STYLE", vibrationStyle
                ?: 0
            )
        }
        return vibrationStyle == 0
    }

    private fun vibrate() {
        if (isVibrateMode()) {
            val vibrateWhenRinging =
                CallPreferences.getPreferences(this)
                    ?.getBoolean("vibrate_when_ringing", true) ?: true
            if (vibrateWhenRinging) {
                val vibratePattern = longArrayOf(0, 1000, 1000)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val vibrationAttributes =
                            ConferenceViewBinder.attributesBuilder(ConferencePresenter.attributesInput()).build()
                        vibrator?.vibrate(
                            CloseClickListener.waveform(vibratePattern),
                            vibrationAttributes
                        )
                    } else vibrator?.vibrate(CloseClickListener.waveform(vibratePattern))
                } else vibrator?.vibrate(vibratePattern, 0)
            }
        }
    }
}
