/*
 * Lets the user choose how calls ring (a system ringtone, a custom audio file or a video's sound)
 * and returns the choice to the screen that launched it. The choice lives in ringingType,
 * ringtonePath and videoPath. These are seeded from the launch intent in onCreate, changed by
 * pickers and listeners, and redrawn through syncRingingTypeRadios and updateSelectionViews.
 * refreshIssues rebuilds a list of ringing problems on resume and after results, and shows the
 * first one in a card. Back and toolbar Home both finish with RINGING_TYPE and RINGTONE_PATH, and
 * test playback is stopped whenever the screen pauses or stops.
 */
package com.zenvovo.phoneapp.ui.activities.sounds

import android.content.Intent
import android.media.Ringtone
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import ads3.FullScreenAdManager
import app.ui.fragment.AnalyticsEvent
import bindings.ActivityRingtoneSettingBinding
import app.ui.binding.IssueCardBinding
import components.TrimAudioBuilder
import callbacks.TrimVideoResultListener
import databinding.IssueItemBinding
import utils.logDebug
import utils.enableRipple
import utils.ViewUtils.setVisible
import utils.ViewUtils.show
import utils.ViewUtils.trackEvent
import app.backup2.RingtoneHelper
import app.backup2.TrialManager
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.ClickActionListener
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.SettingsClickListener
import app.calls.ui.AnalyticsLogger.logError
import app.dialer.actions.AdLoadListener
import app.ringtone.BaseRingtoneSettingActivity
import ringing.CustomRingtoneCheckedListener
import app.ringtone.RingingIssues
import ringing.SystemRingtoneCheckedListener
import ringing.VideoSoundCheckedListener
import calls.ContactCallHelper
import profile.isRingerSetToSystem
import app.ringtone.RingtonePickerUtils
import trimming.TrimType
import app.util.AdSizeProvider
import app.util.applyEdgeToEdge as disableEdgeToEdge

/**
 * Activity responsible for configuring ringtone settings.
 *
 * Allows choosing between system ringtone, custom ringtone, or a video's sound as ringtone.
 * Provides audio trimming, test playback, a list of detected issues and a banner ad.
 */
class RingtoneSettingActivity : BaseRingtoneSettingActivity() {

    /**
     * Assigned inside onCreate's inflate expression; any access before setContentView runs throws
     * because the property is lateinit.
     */
    lateinit var binding: ActivityRingtoneSettingBinding
    /**
     * Bound from the inflated issue stub in onCreate; refreshIssues writes into it, so it must be
     * bound before the first onResume.
     */
    lateinit var issueUi: IssueCardBinding

    /**
     * When true, the dual-SIM ringtone row stays hidden regardless of SIM settings.
     */
    @JvmField
    var customContactGroup = false

    /**
     * Compared against "RINGING_TYPE_SYSTEM", "RINGING_TYPE_AUDIO" and "RINGING_TYPE_VIDEO"; an
     * empty value matches none, so no radio is checked and neither select button shows.
     */
    @JvmField
    var ringingType: String = ""

    /**
     * An empty path means nothing is chosen yet: the category hint shows, and for the system type
     * a default is filled in by updateSystemRingtoneLabel.
     */
    @JvmField
    var ringtonePath: String = ""

    /**
     * Only a non-empty path makes the video-sound option visible.
     */
    @JvmField
    var videoPath: String = ""

    /**
     * Created lazily on the first ad load so the same view is reused rather than added to the
     * container twice.
     */
    @JvmField
    var adView : AdView? = null

    /**
     * Test playback handles; stopTestRingtone stops and clears both.
     */
    @JvmField
    var ringtone: Ringtone? = null

    @JvmField
    var player: ExoPlayer? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started.
     */
    @JvmField
    val pickRingtoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The system picker's ringtone (RingtonePickerListener's branch for this screen; its lambda group waits in pending/)
        if (result.resultCode == RESULT_OK) {
            // A null uri, from a missing intent or no pick, leaves the current selection
            // untouched.
            val uri = result.data?.let { RingtonePickerUtils.getPickedRingtoneUri(it) as Uri? }
            if (uri != null) {
                logDebug("Selected: [$uri]")
                // Anything returned by this picker counts as a system ringtone, so the type is
                // switched along with the path.
                ringingType = "RINGING_TYPE_SYSTEM"
                ringtonePath = uri.toString()
                updateSelectionViews()
            }
        }
    }

    /**
     * Passed to the trimmer started in onActivityResult; its result is handled by
     * TrimVideoResultListener.
     */
    @JvmField
    val trimVideoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        TrimVideoResultListener(this)
    )

    /**
     * Order matters: only the first entry is shown and acted on by the fix button.
     */
    @JvmField
    val issues = ArrayList<RingingIssues>()
    /**
     * Must be initialized before updateSystemRingtoneLabel runs, since that method resolves the
     * title through it.
     */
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

        // Missing extras become empty strings, so later equality and isEmpty checks never see
        // null.
        ringingType = intent.getStringExtra("RINGING_TYPE") ?: ""
        ringtonePath = intent.getStringExtra("RINGTONE_PATH") ?: ""
        videoPath = intent.getStringExtra("VIDEO_PATH") ?: ""
        customContactGroup = intent.getBooleanExtra("CUSTOM_CONTACT_GROUP", false)
        logDebug("Type : $ringingType, Ringtone Path : $ringtonePath, Video Path : $videoPath")

        val audioButton = binding.selectCustomRingtone
        val systemButton = binding.selectSystemRingtone
        binding.apply {
            // Visible only outside a contact group and when SIM selection is enabled.
            setVisible(manageDualSimRingtones, !customContactGroup && ContactCallHelper.isSimSelectionEnabled(this@RingtoneSettingActivity))
            // CallActionClickListener's branch for this screen: with a single SIM the system's sound settings, else per SIM
            manageDualSimRingtones.setOnClickListener {
                // The SIM check is repeated at click time because the setting may have changed
                // since the row was shown.
                if (!ContactCallHelper.isSimSelectionEnabled(this@RingtoneSettingActivity)) startActivity(Intent("android.settings.SOUND_SETTINGS"))
                else startActivity(Intent(this@RingtoneSettingActivity, SIMRingtonesActivity::class.java))
            }
            testRingtone.setOnClickListener(MultiActionClickListener(this@RingtoneSettingActivity, 1))
            saveRingtone.setOnClickListener(ClickActionListener(this@RingtoneSettingActivity, 1))

            systemButton.apply { enableRipple() }
            audioButton.apply { enableRipple() }

            audioButton.setOnClickListener(ActionClickListener2(this@RingtoneSettingActivity, 1))
            systemButton.setOnClickListener(SettingsClickListener(this@RingtoneSettingActivity, 1))
        }

        // Initial checks are set before the checked-change listeners are attached, so restoring
        // the saved type does not fire them.
        syncRingingTypeRadios()

        binding.customRingtone.setOnCheckedChangeListener(CustomRingtoneCheckedListener(this))
        binding.videoSound.setOnCheckedChangeListener(VideoSoundCheckedListener(this))
        binding.systemRingtone.setOnCheckedChangeListener(SystemRingtoneCheckedListener(this))

        // A ViewStub can be inflated only once, so this binding is kept and reused by every
        // refreshIssues call.
        issueUi = IssueCardBinding.bind(binding.issueStub.inflate())
        issueUi.apply {
            // ViewClickDispatcher's branch for this screen: the first issue's fix
            issueFixButton.setOnClickListener {
                // With no recorded issues, the button re-runs detection instead of launching a
                // fix.
                if (issues.isEmpty()) refreshIssues()
                else when (issues.first().id) {
                    "RINGER_SYSTEM" -> startActivity(Intent(this@RingtoneSettingActivity, AppRingerActivity::class.java))
                    "WRITE_SETTINGS" -> startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")))
                }
            }
        }

        // First render of the selection rows, which for the system type also resolves the ringtone
        // title.
        updateSelectionViews()
        /** Show Ads */
        if(TrialManager.isTrialLocked()) {
            if (adView == null) {
                adView = AdView(this@RingtoneSettingActivity)
                adView!!.adUnitId = JoltConfigValues.getString("uq_ringtone_setting")
                adView?.adListener = AdLoadListener()
                binding.adViewContainer.addView(adView)
                val adSize = AdSizeProvider.getAdSize(this@RingtoneSettingActivity)
                adView?.setAdSize(adSize)
            }
            // Load failures are logged and swallowed, so the screen still opens without a banner.
            try {
                val adRequest = AdRequest.Builder().build()
                FullScreenAdManager.FullScreenAdHelper.loadBannerAdInContext(adView, adRequest)
            } catch (e: Exception) {
                logError("BannerLoadingError", e)
            }
        show(binding.adViewContainer)
        }
    }

    /**
     * Rebuilds from scratch on each call. For example, a ringer set to system, an audio type and
     * no write permission give two issues: the card shows RINGER_SYSTEM with its Fix now text, and
     * the count reads dynamic_issue_found with 2.
     */
    fun refreshIssues() {
        issues.clear()
        if (settings.isRingerSetToSystem()) {
            // The system-ringer conflict applies only to custom audio or video sounds; a system
            // ringtone is unaffected.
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
        // Checked independently of the ringing type, so this issue appears for every selection.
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
            val issueBinding = issueUi.issueCard as IssueItemBinding
            issueBinding.apply {
                title.text = getString(issue.title)
                message.text = getString(issue.message)
                icon.setImageResource(issue.icon)
            }

            issueUi.issueFixButton.text = getString(issue.btnText)
            (issueUi.issueCount as TextView).text = if(issues.size == 1) getString(R.string.one_issue_found) else getString(R.string.dynamic_issue_found, issues.size)
        }
        // The card is hidden whenever the rebuilt list is empty.
        setVisible(issueUi.root, !issues.isEmpty())
    }

    /**
     * At most one radio ends up checked, because the three comparisons are mutually exclusive.
     */
    fun syncRingingTypeRadios() {
        logDebug("Ringing Type $ringingType")
        binding.apply {
            systemRingtone.isChecked = ringingType == "RINGING_TYPE_SYSTEM"
            videoSound.isChecked = ringingType == "RINGING_TYPE_VIDEO"
            customRingtone.isChecked = ringingType == "RINGING_TYPE_AUDIO"
        }
    }
    /**
     * The row for a selection shows only for its matching type; the video row also requires a
     * video path.
     */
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

    /**
     * May write ringtonePath as a side effect, storing the default ringtone uri when empty, so the
     * back result carries a concrete path. A null title falls back to the generic system ringtone
     * label.
     */
    fun updateSystemRingtoneLabel() {
        if (ringingType != "RINGING_TYPE_SYSTEM") return
        if (ringtonePath.isEmpty()) ringtonePath = RingtoneHelper.getDefaultRingtone().toString()
        logDebug("System Ringtone path > $ringtonePath")
        val title = joltRingtoneHelper.getRingtoneTitle(ringtonePath.toUri())
        binding.systemRingtoneSelected.text = title ?: getString(R.string.system_ringtone)
    }

    /**
     * Fields are nulled after release, so a second call finds nothing left to stop and only resets
     * the button text.
     */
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
        // Runs for every returning result, so permissions changed in another screen are reflected
        // immediately.
        refreshIssues()
        // Only request code 2 with a data uri starts trimming; other results only refresh the
        // issue list.
        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            data.data?.let {
                // The picked audio uri is handed to the trimmer with fixed min/max duration bounds
                // and the visible seek bar, and the trimmed result comes back through
                // trimVideoLauncher.
                trackEvent(AnalyticsEvent("AUDIO_TRIM_STARTED", 1))
                TrimAudioBuilder(it.toString()).apply {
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
        // Playback is stopped on pause as well as on stop; the later call finds the fields already
        // null.
        stopTestRingtone()
    }

    override fun onStop() {
        super.onStop()
        stopTestRingtone()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Mirrors the back callback. An audio type with an empty path sets no result, so
                // the caller sees RESULT_CANCELED unless a result was set earlier; both paths must
                // stay in step.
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
