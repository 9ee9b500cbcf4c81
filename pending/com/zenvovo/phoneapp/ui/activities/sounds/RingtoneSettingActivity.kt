package com.zenvovo.phoneapp.ui.activities.sounds

import android.content.Intent
import android.media.Ringtone
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.RingtonePickerListener
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import ads3.FullScreenAdManager
import app.ui.fragment.AnalyticsEvent
import answering.CallActionClickListener
import bindings.ActivityRingtoneSettingBinding
import app.ui.binding.IssueCardBinding
import bindings.VideoTrimBuilder
import callbacks.TrimVideoResultListener
import app.callbacks.ViewClickDispatcher
import extensions.logDebug
import extensions.setClickRipple
import extensions.setVisible
import extensions.show
import extensions.trackEvent
import app.backup2.RingtoneHelper
import app.backup2.TrialManager
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.ClickActionListener
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.SettingsClickListener
import logging.logError
import ringing.AdLoadListener
import app.ringtone.BaseRingtoneSettingActivity
import ringing.CustomRingtoneCheckedListener
import app.ringtone.RingingIssues
import ringing.SystemRingtoneCheckedListener
import ringing.VideoSoundCheckedListener
import calls.ContactCallHelper
import trimmer.TrimType
import app.util.AdSizeProvider
import util.disableEdgeToEdge

/**
 * Activity responsible for configuring ringtone settings.
 *
 * Allows choosing between system ringtone, custom ringtone, or a video's sound as ringtone.
 * Provides audio trimming, test playback, a list of detected issues and a banner ad.
 */
class RingtoneSettingActivity : BaseRingtoneSettingActivity() {

    lateinit var binding: ActivityRingtoneSettingBinding
    lateinit var issueUi: IssueCardBinding

    @JvmField
    var customContactGroup = false

    @JvmField
    var ringingType: String = ""

    @JvmField
    var ringtonePath: String = ""

    @JvmField
    var videoPath: String = ""

    @JvmField
    var adView : AdView? = null

    @JvmField
    var ringtone: Ringtone? = null

    @JvmField
    var player: ExoPlayer? = null

    @JvmField
    val pickRingtoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        RingtonePickerListener(this)
    )

    @JvmField
    val trimVideoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        TrimVideoResultListener(this)
    )

    @JvmField
    val issues = ArrayList<RingingIssues>()
    lateinit var joltRingtoneHelper: RingtoneHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityRingtoneSettingBinding.inflate(layoutInflater).apply { binding = this }.root)
        disableEdgeToEdge(binding.root, true)
        setupToolbar(binding.tl.toolbar, getString(R.string.ringtone))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (ringingType != "RINGING_TYPE_AUDIO" || ringtonePath.isNotEmpty()) {
                    val data = Intent().apply {
                        putExtra("RINGING_TYPE", ringingType)
                        putExtra("RINGTONE_PATH", ringtonePath)
                    }
                    setResult(RESULT_OK, data)
                }
                finish()
            }
        })

        ringingType = intent.getStringExtra("RINGING_TYPE") ?: ""
        ringtonePath = intent.getStringExtra("RINGTONE_PATH") ?: ""
        videoPath = intent.getStringExtra("VIDEO_PATH") ?: ""
        customContactGroup = intent.getBooleanExtra("CUSTOM_CONTACT_GROUP", false)
        logDebug("Type : $ringingType, Ringtone Path : $ringtonePath, Video Path : $videoPath")

        val audioButton = binding.selectCustomRingtone
        val systemButton = binding.selectSystemRingtone
        binding.apply {
            setVisible(manageDualSimRingtones, !customContactGroup && ContactCallHelper.canCall(this@RingtoneSettingActivity))
            manageDualSimRingtones.setOnClickListener(CallActionClickListener(this@RingtoneSettingActivity, 3))
            testRingtone.setOnClickListener(MultiActionClickListener(this@RingtoneSettingActivity, 1))
            saveRingtone.setOnClickListener(ClickActionListener(this@RingtoneSettingActivity, 1))

            systemButton.apply { setClickRipple(this) }
            audioButton.apply { setClickRipple(this) }

            audioButton.setOnClickListener(ActionClickListener2(this@RingtoneSettingActivity, 1))
            systemButton.setOnClickListener(SettingsClickListener(this@RingtoneSettingActivity, 1))
        }

        syncRingingTypeRadios()

        binding.customRingtone.setOnCheckedChangeListener(CustomRingtoneCheckedListener(this))
        binding.videoSound.setOnCheckedChangeListener(VideoSoundCheckedListener(this))
        binding.systemRingtone.setOnCheckedChangeListener(SystemRingtoneCheckedListener(this))

        issueUi = IssueCardBinding.bind(binding.issueStub.inflate())
        issueUi.apply {
            issueFixButton.setOnClickListener(ViewClickDispatcher(this@RingtoneSettingActivity, 1))
        }

        updateSelectionViews()
        /** Show Ads */
        if(TrialManager.isTrialLocked()) {
            if (adView == null) {
                adView = AdView(this@RingtoneSettingActivity)
                adView!!.adUnitId = JoltHelpers.getAdUnitId("uq_ringtone_setting")
                adView?.adListener = AdLoadListener()
                binding.adViewContainer.addView(adView)
                val adSize = AdSizeProvider.getAdSize(this@RingtoneSettingActivity)
                adView?.setAdSize(adSize)
            }
            try {
                val adRequest = AdRequest.Builder().build()
                FullScreenAdManager.FullScreenAdHelper.loadBannerAdInContext(adView, adRequest)
            } catch (e: Exception) {
                logError("BannerLoadingError", e)
            }
        show(binding.adViewContainer)
        }
    }

    fun refreshIssues() {
        issues.clear()
        if (getSubscriptionState().isPro()) {
            if (ringingType == "RINGING_TYPE_AUDIO" || ringingType == "RINGING_TYPE_VIDEO") {
                issues.add(RingingIssues(
                    R.string.not_supported,
                    "RINGER_SYSTEM",
                    R.string.ringer_issue_msg,
                    R.drawable.mobile_sound_2,
                    R.string.fix_now
                ))
            }
        }
        if (!Settings.System.canWrite(this)) {
            issues.add(RingingIssues(
                R.string.permission_required,
                "WRITE_SETTINGS",
                R.string.write_settings_allow,
                R.drawable.ring_volume_fill,
                R.string.allow_now
            ))
        }

        if (!issues.isEmpty()) {
            val issue = issues.first()
            val issueBinding = issueUi.issueCard
            issueBinding.apply {
                titleView.text = getString(issue.title)
                messageView.text = getString(issue.message)
                iconView.setImageResource(issue.icon)
            }

            issueUi.issueFixButton.text = getString(issue.btnText)
            issueUi.issueCount.text = if(issues.size == 1) getString(R.string.one_issue_found) else getString(R.string.dynamic_issue_found, issues.size)
        }
        setVisible(issueUi.issuesLayout, !issues.isEmpty())
    }

    fun syncRingingTypeRadios() {
        logDebug("Ringing Type $ringingType")
        binding.apply {
            systemRingtone.isChecked = ringingType == "RINGING_TYPE_SYSTEM"
            videoSound.isChecked = ringingType == "RINGING_TYPE_VIDEO"
            customRingtone.isChecked = ringingType == "RINGING_TYPE_AUDIO"
        }
    }
    fun updateSelectionViews() {
        binding.apply {
            setVisible(selectSystemRingtone, ringingType == "RINGING_TYPE_SYSTEM")
            setVisible(selectCustomRingtone, ringingType == "RINGING_TYPE_AUDIO")

            setVisible(categoryText, ringtonePath.isEmpty())
            setVisible(categorySelected, ringtonePath.isNotEmpty())

            setVisible(videoSound, videoPath.isNotEmpty())

            updateSystemRingtoneLabel()
        }
    }

    fun updateSystemRingtoneLabel() {
        if (ringingType != "RINGING_TYPE_SYSTEM") return
        if (ringtonePath.isEmpty()) ringtonePath = joltRingtoneHelper.getDefaultRingtone().toString()
        logDebug("System Ringtone path > $ringtonePath")
        val title = joltRingtoneHelper.getRingtoneTitle(ringtonePath.toUri())
        binding.systemRingtoneSelected.text = title ?: getString(R.string.system_ringtone)
    }

    fun stopTestRingtone() {
        ringtone?.stop()
        ringtone = null
        player?.release()
        player = null
        binding.testRingtone.text = getString(R.string.test_ringtone)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        reloadSettings()
        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            data.data?.let {
                trackEvent(AnalyticsEvent("AUDIO_TRIM_STARTED", 1))
                VideoTrimBuilder(it.toString()).apply {
                    options.apply {
                        trimType = TrimType.MIN_MAX_DURATION
                        minToMax = longArrayOf(5, 40)
                        hideSeekBar = false
                    }
                }.start(this, trimVideoLauncher)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshIssues()
    }

    override fun onPause() {
        super.onPause()
        stopTestRingtone()
    }

    override fun onStop() {
        super.onStop()
        stopTestRingtone()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (ringingType != "RINGING_TYPE_AUDIO" || ringtonePath.isNotEmpty()) {
                    val data = Intent().apply {
                        putExtra("RINGING_TYPE", ringingType)
                        putExtra("RINGTONE_PATH", ringtonePath)
                    }
                    setResult(RESULT_OK, data)
                }
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
