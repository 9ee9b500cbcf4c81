/*
 * Lets the user pick a call waiting sound from three radio options, with the test and save buttons
 * routed to listeners given this activity. onCreate loads the stored key, then restoreSelection
 * checks the matching radio button, and releaseTestPlayer tears down any test player when the
 * screen pauses or stops.
 */
package com.zenvovo.phoneapp.ui.activities.sounds

import android.os.Bundle
import androidx.media3.exoplayer.ExoPlayer
import actions.ActionToggleListener
import actions.ButtonClickListener
import com.zenvovo.phoneapp.R
import databinding.ActivityCallWaitingSoundBinding
import app.ringtone.BaseCallWaitingSoundActivity
import ringtone.RingtoneCheckedListener
import app.util.applyEdgeToEdge

@Suppress("DEPRECATION")
class CallWaitingSoundActivity : BaseCallWaitingSoundActivity() {

    lateinit var binding: ActivityCallWaitingSoundBinding
    /**
     * Chosen sound key; onCreate replaces it with the stored value, which defaults to this same
     * key.
     */
    var selectedSound = "CALL_WAITING_DEFAULT_SOUND"

    var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallWaitingSoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectedSound = settings.sharedPreferences.getString("call_waiting_sound", "CALL_WAITING_DEFAULT_SOUND") ?: "CALL_WAITING_DEFAULT_SOUND"
        setupToolbar(binding.tl.toolbar, getString(R.string.call_waiting_sound))
        applyEdgeToEdge(binding.root, true)
        binding.testSound.setOnClickListener(ActionToggleListener(this, 2))
        binding.saveSound.setOnClickListener(ButtonClickListener(this, 1))
        // The listener is attached before restoreSelection, so the check call there can notify it
        // as well.
        binding.soundGroup.setOnCheckedChangeListener(RingtoneCheckedListener(this@CallWaitingSoundActivity))
        restoreSelection()
    }

    fun restoreSelection() {
        // Any unrecognized stored key falls back to the default sound button.
        binding.soundGroup.check(
            when(selectedSound) {
                "CALL_WAITING_DEFAULT_SOUND" -> R.id.defaultSound
                "CALL_WAITING_BEEP_SOUND" -> R.id.beepSound
                "CALL_WAITING_NO_SOUND" -> R.id.noSound
                else -> R.id.defaultSound
            }
        )
    }

    fun releaseTestPlayer() {
        player?.also {
            it.stop()
            it.release()
        }.also {
            player = null
            binding.testSound.text = getString(R.string.test_sound)
        }
    }

    override fun onPause() {
        super.onPause()
        releaseTestPlayer()
    }

    override fun onStop() {
        super.onStop()
        releaseTestPlayer()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
