/*
 * Shows a choice between two ringer modes, each as a checkable card listing its supported and
 * unsupported features. onCreate reads the stored "APP_RINGER" key into selectedRinger and only
 * then calls populateRingers, because the checked state is computed while the cards are built.
 * Card clicks go to RingtoneItemClickListener and the save button to MultiActionClickListener,
 * both given this activity.
 */
package com.zenvovo.phoneapp.ui.activities.sounds

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import ui.base.BaseActivity
import app.welvitro.ui.MultiActionClickListener
import com.zenvovo.phoneapp.R
import databinding.ActivityAppRingerBinding
import databinding.ItemRingerFeatureBinding
import databinding.ItemRingerOptionBinding
import app.ringtone.RingerFeature
import ringtone.RingerOption
import app.ringtone.RingtoneItemClickListener
import app.util.applyEdgeToEdge
import views.setIconStrokeColor
import views.setIconTint

@Suppress("DEPRECATION")
class AppRingerActivity : BaseActivity() {

    lateinit var binding: ActivityAppRingerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppRingerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdge(binding.root, true)

        setupToolbar(binding.tl.toolbar, getString(R.string.app_ringer))

        binding.saveRinger.setOnClickListener(MultiActionClickListener(this, 1))

        // Falls back to "RINGER_SYSTEM" both when the key is absent and when getString returns
        // null, so selectedRinger is never null and the system card is checked by default.
        selectedRinger = settings.sharedPreferences.getString("APP_RINGER", "RINGER_SYSTEM") ?: "RINGER_SYSTEM"
        populateRingers()
    }

    /**
     * Builds the list from fixed data and reads only selectedRinger, so a changed selection must
     * be stored there before this call to show up.
     */
    fun populateRingers() {
        // Clearing first lets a repeat call replace the cards instead of appending a second set.
        binding.ringerList.removeAllViews()
        val systemRingerWorks = listOf(
            RingerFeature(getString(R.string.compatible_with_all_the_devices), true),
            RingerFeature(getString(R.string.nothing_glyph_other_custom_lights), true),
            RingerFeature(getString(R.string.no_random_ringing_vibration_issues), true),
            RingerFeature(
                "Flash Alerts, Video sound, custom audio, manage calls ringing & group ringtones not supported.",
                false
            )
        )
        val joltRingerWorks = listOf(
            RingerFeature(getString(R.string.support_s_video_sound_custom_audio), true),
            RingerFeature(getString(R.string.manage_ringing_in_manage_calls_group_ringtone_customization), true),
            RingerFeature(getString(R.string.compatibility_issues_with_some_devices), false),
            RingerFeature(getString(R.string.nothing_glyph_other_custom_lights), false),
            RingerFeature(getString(R.string.silent_ringing_vibration_issues_on_some_devices), false),
        )
        val ringerOptions = listOf(
            RingerOption("RINGER_SYSTEM", getString(R.string.system_ringer), getString(R.string.most_stable_and_recommended_with_some_limitations), systemRingerWorks),
            RingerOption("RINGER_JOLT",getString(R.string.jolt_ringer), getString(R.string.customizable_powerful_with_below_limitations), joltRingerWorks)
        )
        ringerOptions.forEachIndexed { i, ringer ->
            ItemRingerOptionBinding.inflate(layoutInflater).run {
                // One card is checked when selectedRinger equals one of the two keys, and none
                // when it holds any other value.
                val checkedState = selectedRinger == ringer.key
                card.isChecked = checkedState
                title.text = ringer.title
                subtitle.text = ringer.subtitle
                card.setOnClickListener(RingtoneItemClickListener(this@AppRingerActivity, ringer))
                ringer.items.forEach {
                    ItemRingerFeatureBinding.inflate(layoutInflater).run {
                        // Each feature row styles its icon by works: a check with white tint and
                        // answerBtn stroke when supported, an exclamation with black tint and
                        // ad_color stroke otherwise.
                        icon.setImageResource(
                            if (it.works) R.drawable.check_fill
                            else R.drawable.exclamation_24
                        )
                        getColor(
                            if (it.works) R.color.og_white
                            else R.color.black
                        ).apply {
                            icon.setIconTint(this)
                        }
                        getColor(
                            if (it.works) R.color.answerBtn
                            else R.color.ad_color
                        ).apply {
                            icon.setIconStrokeColor(this)
                        }
                        text.text = it.title
                        items.addView(root)
                    }
                }
                // A spacer goes before every card but the first, so the two options give card,
                // spacer, card with no gap above or below the list.
                if (i > 0) {
                    View(this@AppRingerActivity).apply {
                        // -1 is MATCH_PARENT width, and the height is the medium_margin dimension
                        // in pixels.
                        layoutParams = LinearLayout.LayoutParams(-1,this@AppRingerActivity.resources.getDimensionPixelSize(R.dimen.medium_margin))
                        binding.ringerList.addView(this)
                    }
                }
                binding.ringerList.addView(card)
            }
        }
    }

    /**
     * Key of the chosen ringer; the empty initial value matches no option and is replaced in
     * onCreate.
     */
    var selectedRinger = ""


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
