package com.zenvovo.phoneapp.modules.welvitro.activities

import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.core.net.toUri
import app.backup2.RingtoneHelper
import app.ui.binding.AddProfileBinding
import app.ui.binding.IssuesBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment
import helpers.AudioUtils
import utils.ViewUtils
import iconmodel.IconEntry
import app.ui.IconPickerConfig
import app.ui.IconPickerDialog
import iconsource.IconRepository
import java.util.Calendar
import javax.inject.Inject
import profile.BaseProfileActivity
import app.ringtone.RingingIssues
import app.util.EdgeToEdge
import util.logMessage

class AddProfileActivity : BaseProfileActivity(),
    IconPickerDialog.IconPickerListener {

    override fun getIconDao() = WelviTroDb.getIconDao(this)
    private var action = ""
    private var ringtoneUri: Uri? = null
    private var selectedIconId: Int = 196

    private lateinit var ui: AddProfileBinding
    private val issues = arrayListOf<RingingIssues>()
    private lateinit var issueUi: IssuesBinding
    @Inject
    lateinit var joltRingtoneHelper: RingtoneHelper
    private var dateCalendar: Calendar? = null
    private var timeCalendar: Calendar? = null
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var startTime: Calendar? = null
    private var endTime: Calendar? = null
    private var selectedTitle: String? = null
    private var pendingIconId: Int = -1
    private var selectedPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ui = AddProfileBinding.inflate(layoutInflater)
        setContentView(ui.root)
        EdgeToEdge.applyInsets(ui.root, true, 53)
        try {
            ringtoneUri = joltRingtoneHelper.getDefaultRingtone()
        } catch (e: Exception) {
            ringtoneUri = ViewUtils.getSystemRingtoneUri()
        }

        val toolbar = ui.timeLayout.toolbar
        toolbar.title = getString(R.string.add_profile)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        AppClass.instance?.let {
            logMessage("Analytics triggered SV_ADD_PROFILE")
            FirebaseAnalytics.getInstance(it).logEvent("SV_ADD_PROFILE", null)
        }

        SwitchDateTimeDialogFragment.newInstance(
            getString(R.string.select_date_time),
            getString(R.string.done),
            getString(R.string.cancel)
        )

        ui.closeButton.setOnClickListener {
            finish()
        }

        val existingDialog =
            supportFragmentManager.findFragmentByTag("icon_dialog") as IconPickerDialog?
        val iconPicker = existingDialog ?: IconPickerDialog.getInstance(
            IconPickerConfig(
                repository = IconRepository(),
                languageMode = IconPickerDialog.IconPickerLanguageMode.IF_LANGUAGE_AVAILABLE,
                persistenceMode = IconPickerDialog.IconPickerPersistence.STICKY,
                searchBarMode = IconPickerDialog.IconPickerSearchMode.IF_SEARCH_HIDDEN,
                dialogTitle = R.string.icd_title,
                maxSelectionCount = 1,
                showIconNames = false,
                mostRecent = true,
                mostFrequent = false
            )
        )

        issueUi = IssuesBinding.bind(ui.issueStub.inflate())
        issueUi.fixButton.setOnClickListener {
            val issue = issues.firstOrNull()
            when (issue?.type) {
                "WRITE_SETTINGS" -> {
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                        data = "package:$packageName".toUri()
                    }
                    perLauncher.launch(intent)
                }

            }
        }

        ui.icon.setOnClickListener {
            iconPicker.show(supportFragmentManager, "icon_dialog")
        }

        ui.selectAction.setOnClickListener {
            showSelectManage(this, true)
        }

        ui.customDate.setOnClickListener {
            val datetimeFragment = SwitchDateTimeDialogFragment.newInstance(
                getString(R.string.select_date_time),
                getString(R.string.done),
                getString(R.string.cancel)
            )
            datetimeFragment.startAtCalendarView()
            datetimeFragment.setDefaultDateTime(Calendar.getInstance().time)
            datetimeFragment.show(supportFragmentManager, "date_time_dialog")

        }

        ui.customTime.setOnClickListener {
            timeCalendar = Calendar.getInstance()
            showTimePickerDialog(this, timeCalendar!!) { }
        }

        ui.selectRingtone.setOnClickListener {
            showOptionSelect(this, true)
        }

        ui.saveProfile.setOnClickListener {
            if (ui.nameField.text.isNullOrEmpty()) {
                showMessage("Name required", false)
                return@setOnClickListener
            }
            if (ui.nameField.text!!.length > 20) {
                showMessage("Name must be less than 20 characters", false)
                return@setOnClickListener
            }

            val scope = ui.scopeRadioButton
            val timeOption = ui.timeRadioButton

            // Scope is the same for every time option
            val scopeStr = when (scope.checkedRadioButtonId) {
                R.id.call_radio_button -> getString(R.string.call).lowercase()
                R.id.message_radio_button -> getString(R.string.message).lowercase()
                else -> getString(R.string.call_message).lowercase()
            }

            val endTimeText = ui.customTime.text.toString() // For timer option
            val selectedAction = ui.selectAction.text.toString()

            if (action != "action_manage_ringing" && selectedAction.isEmpty()) {
                showMessage(getString(R.string.please_select_an_action), false)
                return@setOnClickListener
            }

            when (timeOption.checkedRadioButtonId) {
                R.id.timer -> {
                    if (endTime == null) {
                        showMessage(getString(R.string.please_select_end_time), false)
                        return@setOnClickListener
                    }
                }

                R.id.custom_time -> {
                    if (startDate == null) {
                        showMessage(getString(R.string.please_select_start_time), false)
                        return@setOnClickListener
                    }
                    if (endDate == null) {
                        showMessage(getString(R.string.please_select_end_time), false)
                        return@setOnClickListener
                    }
                }
            }
            if (ViewUtils.hasAlarmPermission(this)) {
                // ALLOWED
            } else {
                // NOT ALLOWED -> open the exact-alarm settings page
                prompter2.showResponseAlert(
                    "Add Profile",
                    "Alarm Permission",
                    getString(R.string.alarm_permission_is_necessary_for_setting_profiles)
                ) {
                    openExactAlarmSettings()
                }
                return@setOnClickListener

            }

            val lastId = saveProfile(
                name = ui.nameField.text.toString(),
                endTimeMs = when (timeOption.checkedRadioButtonId) {
                    R.id.rp_start_time -> NEVER_END_MS
                    R.id.timer -> Utilities.StrictParser.parseDurationToMillis(endTimeText)
                    R.id.custom_time -> dateTimeToMillis(endDate!!)
                    else -> 0L
                },
                scope = scopeStr,
                asDefault = when (timeOption.checkedRadioButtonId) {
                    R.id.rp_start_time -> true
                    else -> false
                },
                startTimeMs = when (timeOption.checkedRadioButtonId) {
                    R.id.custom_time -> dateTimeToMillis(startDate!!)
                    else -> null
                },
                ringingMode = action,
                ring = ringtoneUri.toString()

            )

            val volumePercentage = ui.volume.progress
            val maxStream = AudioUtils.getAudioManager(this)
                .getStreamMaxVolume(AudioManager.STREAM_RING)
            val ringingVolume = (volumePercentage.toFloat()) * maxStream.toFloat() / 100
            lastId?.let { id ->
                AppSetting.setRingingVolumeValue(id.toString(), ringingVolume.toInt())
                AppSetting.setStartProfileTime(
                    lastId.toString(),
                    (System.currentTimeMillis() / 1000).toInt()
                )
                AppSetting.setRingingNameValue(lastId.toString(), ui.nameField.text.toString())
            }
            if (action == "action_manage_ringing") {
                Events.ringtoneChangeEvent(lastId, this)
            }

            setRemoveAlarmFromDb()

            showMessage(getString(R.string.profile_added), true)
            finish()
        }

        updateRingtoneLabel()
        val volume =
            AudioUtils.getAudioManager(this)
                .getStreamMaxVolume(AudioManager.STREAM_RING)
        ui.volume.progress = volume
        ui.volume.max = volume

        WelviTroDb.getIconDao(this)?.getById(selectedIconId)?.drawable()?.let {
            ui.icon.setImageDrawable(it)
        }

        ui.rpStartTime.setOnClickListener {
            ui.timeDetails.visibility = View.VISIBLE
            ui.timerLayout.root.visibility = View.GONE
            ui.customTimeLayout.root.visibility = View.GONE
            ui.descriptionField.text =
                getString(R.string.profile_will_remain_active_until_a_user_click_on_resume)
        }

        ui.resend.setOnClickListener {}

        refreshIssues()
    }

    override fun onIconsSelected(dialog: IconPickerDialog, icons: ArrayList<IconEntry>) {

        val icon = icons.lastOrNull()

        if (icon != null) {
            val iconId = icon.id
            ViewUtils.logDebug("icon id - $iconId")

            selectedIconId = iconId
            ui.icon.setImageDrawable(icon.drawable())
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 5) {
            ringtoneUri =
                data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            updateRingtoneLabel()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun resetDateAndTimeLabels() {
        startDate = null
        endDate = null
        startTime = null
        endTime = null
        ui.customTime.setText(R.string.time)
        ui.customDate.setText(R.string.date)
    }

    fun updateRingtoneLabel() {
        ringtoneUri?.let {
            ui.selectRingtone.text = joltRingtoneHelper.getRingtoneTitle(it)
                ?: getString(R.string.system_ringtone)

        }

        ViewUtils.setVisible(ui.volumeLayout, ringtoneUri != null)
        if (ringtoneUri == null)
            ui.selectRingtone.text = getString(R.string.mute_calls)
    }

    fun refreshIssues() {
        issues.clear()
        if (getAudioManager().isSystemRinger() && action == "action_manage_ringing") {
            issues.add(
                RingingIssues(
                    title = R.string.not_supported,
                    type = "RINGER_SYSTEM",
                    message = R.string.manage_ringing_is_not_supported_whem_your_ringer_is_set_to_system,
                    icon = R.drawable.mobile_sound_2,
                    btnText = R.string.fix_now
                )
            )
        }

        if (!Settings.System.canWrite(this)) {

            issues.add(
                RingingIssues(
                    title = R.string.permission_required,
                    type = "WRITE_SETTINGS",
                    message = R.string.write_settings_allow,
                    icon = R.drawable.ring_volume_fill,
                    btnText = R.string.allow_now
                )
            )
        }

        if (issues.isNotEmpty()) {
            val issue = issues.first()
            issueUi.issueRow.run {
                titleView.text = getString(issue.title)
                messageView.text = getString(issue.message)
                iconView.setImageResource(issue.icon)
            }
            issueUi.fixButton.text = getString(issue.btnText)
            issueUi.summaryText.text =
                if (issues.size == 1) getString(R.string.one_issue_found) else getString(
                    R.string.dynamic_issue_found,
                    issues.size
                )
        }
        ViewUtils.setVisible(issueUi.issuesLayout, issues.isNotEmpty())
    }

    override fun onResume() {
        super.onResume()
        refreshIssues()
    }

}
