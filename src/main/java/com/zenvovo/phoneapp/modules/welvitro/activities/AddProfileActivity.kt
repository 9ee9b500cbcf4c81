/*
 * Runs a form for creating a call-handling profile. The form collects a name, icon, action, reject
 * scope and message, a time option (timer, custom date range or until-off), ringtone, ring volume
 * and vibrate flag. Click listeners fill the screen's state fields, and the save listener checks
 * them in a fixed order before passing everything to saveProfile from BaseProfileActivity. A
 * single issue card shows the first of the detected problems. It is rebuilt in onCreate and again
 * in every onResume, so changes made on system settings pages show up when the user comes back. A
 * ringtone choice arrives through onActivityResult with request code 5.
 */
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
import app.ui.binding.IssueCardBinding
import databinding.IssueItemBinding
import android.widget.TextView
import app.welvitro.ui.ProfileModeClickListener
import app.welvitro.ui.ProfileOptionClickListener
import utils.formatTime
import utils.formatDateTimeUpper
import utils.canScheduleExactAlarms2
import profile.isRingerSetToSystem
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment
import utils.ViewUtils
import iconmodel.IconEntry
import app.ui.IconPickerConfig
import app.ui.IconPickerDialog
import java.util.Calendar
import javax.inject.Inject
import profile.BaseProfileActivity
import app.ringtone.RingingIssues
import app.util.EdgeToEdge
import utils.logMessage

/**
 * Acts as the IconPickerListener for the picker dialog it creates, so chosen icons come back
 * through onIconsSelected.
 */
class AddProfileActivity : BaseProfileActivity(),
    IconPickerDialog.IconPickerListener {

    /**
     * This is the same store the icon picker uses as its repository and that onCreate uses to look
     * up the starting icon.
     */
    override fun getIconDao() = WelviTroDb.getProfileStore(this)
    /**
     * Nothing in this class assigns it. When it equals action_manage_ringing, save does not
     * require an action label and the ringer-system issue can be raised; its value is passed to
     * saveProfile as ringingMode.
     */
    internal var action = ""
    /**
     * Null means calls are muted: the label shows mute_calls, the volume row is hidden and
     * saveProfile receives an empty ring string.
     */
    private var ringtoneUri: Uri? = null
    /**
     * The starting icon id, looked up in onCreate and replaced by onIconsSelected.
     */
    private var selectedIconId: Int = 196

    lateinit var ui: AddProfileBinding
    /**
     * Rebuilt from scratch by refreshIssues. Only the first entry drives the card text and the fix
     * button.
     */
    private val issues = arrayListOf<RingingIssues>()
    private lateinit var issueUi: IssueCardBinding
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
    /**
     * Guards inject so the component injection runs only once, even if inject is called more than
     * once.
     */
    private var addProfileInjected = false

    override fun inject() {
        if (!addProfileInjected) {
            addProfileInjected = true
            (generatedComponent() as ManageCallsInjector).injectAddProfileActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ui = AddProfileBinding.inflate(layoutInflater)
        setContentView(ui.root)
        EdgeToEdge.applyEdgeToEdge(ui.root, true)
        try {
            // If the helper throws, the platform's default ringtone URI is used instead.
            ringtoneUri = RingtoneHelper.getDefaultRingtone()
        } catch (e: Exception) {
            ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        }

        val toolbar = ui.timeLayout.toolbar
        toolbar.title = getString(R.string.add_profile)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Analytics are logged only when AppClass.instance is set.
        AppClass.instance?.let {
            logMessage("Analytics triggered SV_ADD_PROFILE")
            FirebaseAnalytics.getInstance(it).logEvent("SV_ADD_PROFILE", null)
        }

        SwitchDateTimeDialogFragment.newInstance(
            getString(R.string.select_date_time),
            getString(R.string.done),
            getString(R.string.cancel)
        )

        toolbar.setNavigationOnClickListener {
            finish()
        }

        // Reuses a picker fragment that is still attached under icon_dialog, for example after the
        // activity is recreated. Otherwise it creates a new one limited to one selection.
        val existingDialog =
            supportFragmentManager.findFragmentByTag("icon_dialog") as IconPickerDialog?
        val iconPicker = existingDialog ?: IconPickerDialog.getInstance(
            IconPickerConfig(
                repository = WelviTroDb.getProfileStore(this),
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

        // The stub is inflated once here. This must happen before refreshIssues runs at the end of
        // onCreate, because issueUi is lateinit.
        issueUi = IssueCardBinding.bind(ui.issueStub.inflate())
        issueUi.issueFixButton.setOnClickListener {
            // Acts on the first issue only. Only WRITE_SETTINGS has a branch, which opens the
            // write-settings page for this package; any other id, such as RINGER_SYSTEM, does
            // nothing here.
            val issue = issues.firstOrNull()
            when (issue?.id) {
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

        ui.selectAction.setOnClickListener(ProfileModeClickListener(this))

        ui.customDate.setOnClickListener {
            val datetimeFragment = SwitchDateTimeDialogFragment.newInstance(
                getString(R.string.select_date_time),
                getString(R.string.done),
                getString(R.string.cancel)
            )
            datetimeFragment.startAtCalendarView()
            datetimeFragment.setDefaultDateTime(Calendar.getInstance().time)
            // the first choice is the start, the next one the end
            datetimeFragment.setOnButtonClickListener(object : SwitchDateTimeDialogFragment.OnButtonClickListener {
                override fun onPositiveButtonClick(date: java.util.Date) {
                    val picked = Calendar.getInstance().apply { time = date }
                    // For example, picking 10:00 and then 12:00 stores start 10:00 and end 12:00
                    // and shows both, joined by a dash. A third pick replaces only the end,
                    // because startDate stays set until resetDateAndTimeLabels clears it.
                    if (startDate == null) startDate = picked else endDate = picked
                    ui.customDate.text = listOfNotNull(startDate, endDate).joinToString(" - ") { formatDateTimeUpper(it.timeInMillis) }
                }

                override fun onNegativeButtonClick(date: java.util.Date) = Unit
            })
            datetimeFragment.show(supportFragmentManager, "date_time_dialog")

        }

        ui.customTime.setOnClickListener {
            timeCalendar = Calendar.getInstance()
            // The chosen time is stored as endTime, which is the value the timer option checks and
            // saves.
            showTimePickerDialog(this, timeCalendar!!) {
                endTime = it
                ui.customTime.text = formatTime(it.timeInMillis)
            }
        }

        ui.selectRingtone.setOnClickListener(ProfileOptionClickListener(this))

        ui.saveProfile.setOnClickListener {
            // Checks run in order: name present, name length, action, time fields, exact-alarm
            // permission. The first failure shows a message and stops the save. Names of exactly
            // 20 characters pass.
            if (ui.profileName.text.isNullOrEmpty()) {
                showMessage("Name required", false)
                return@setOnClickListener
            }
            if (ui.profileName.text!!.length > 20) {
                showMessage("Name must be less than 20 characters", false)
                return@setOnClickListener
            }

            val scope = ui.rejectCallType
            val timeOption = ui.timeRadioButton

            // Scope is the same for every time option
            val scopeStr = when (scope.checkedRadioButtonId) {
                // Any other checked button, or none, maps to action_reject_all.
                R.id.rejectUnknown -> "action_reject_unknown"
                else -> "action_reject_all"
            }

            val endTimeText = ui.customTime.text.toString() // For timer option
            val selectedAction = ui.selectAction.text.toString()

            // An empty action label is accepted only when action is action_manage_ringing.
            if (action != "action_manage_ringing" && selectedAction.isEmpty()) {
                showMessage(getString(R.string.please_select_an_action), false)
                return@setOnClickListener
            }

            // Until-off and any other option need no extra fields; timer needs endTime, and custom
            // time needs both dates.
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
            // Without exact-alarm permission the dialog's callback only opens the settings page
            // and the save is dropped. The user has to press save again after granting it.
            if (canScheduleExactAlarms2()) {
                // ALLOWED
            } else {
                // NOT ALLOWED -> open the exact-alarm settings page
                showResponseAlert(
                    "Add Profile",
                    "Alarm Permission",
                    getString(R.string.alarm_permission_is_necessary_for_setting_profiles)
                ) {
                    openExactAlarmSettings()
                }
                return@setOnClickListener

            }

            // The slider uses the ring stream's own index scale, from 0 to the stream maximum set
            // up further down.
            val volumePercentage = ui.volume.progress
            val lastId = saveProfile(
                name = ui.profileName.text.toString(),
                endTimeMs = when (timeOption.checkedRadioButtonId) {
                    R.id.until_off -> NEVER_END_MS
                    R.id.timer -> endTime!!.timeInMillis
                    R.id.custom_time -> dateTimeToMillis(endDate!!)
                    else -> 0L
                },
                scope = scopeStr,
                asDefault = when (timeOption.checkedRadioButtonId) {
                    R.id.until_off -> true
                    else -> false
                },
                startTimeMs = when (timeOption.checkedRadioButtonId) {
                    R.id.custom_time -> dateTimeToMillis(startDate!!)
                    else -> null
                },
                ringingMode = action,
                ring = ringtoneUri?.toString() ?: "",
                message = ui.rejectMessage.text.toString(),
                volume = volumePercentage,
                vibrate = ui.vibrateCalls.isChecked,
                iconId = selectedIconId
            )

            showMessage(getString(R.string.profile_added), true)
            finish()
        }

        updateRingtoneLabel()
        val volume =
            (getSystemService(AUDIO_SERVICE) as AudioManager)
                .getStreamMaxVolume(AudioManager.STREAM_RING)
        // The slider starts at full ring volume.
        ui.volume.progress = volume
        ui.volume.max = volume

        // Any null along the lookup chain leaves the layout's own icon in place.
        WelviTroDb.getProfileStore(this)?.getIconById(selectedIconId)?.drawable?.let {
            ui.icon.setImageDrawable(it)
        }

        refreshIssues()
    }

    override fun onIconsSelected(dialog: IconPickerDialog, icons: ArrayList<IconEntry>) {

        // Uses the last entry. An empty list leaves the current selection unchanged.
        val icon = icons.lastOrNull()

        if (icon != null) {
            val iconId = icon.id
            ViewUtils.logDebug("icon id - $iconId")

            selectedIconId = iconId
            ui.icon.setImageDrawable(icon.drawable)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RingtoneManager puts a null picked URI in the result when silent is chosen, which
        // switches the screen to mute.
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

    /**
     * Clears every date and time field and restores both button labels to their placeholder text.
     */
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
            // Falls back to the system_ringtone label when the helper returns no title.
            ui.selectRingtone.text = joltRingtoneHelper.getRingtoneTitle(it)
                ?: getString(R.string.system_ringtone)

        }

        ViewUtils.setVisible(ui.volumeLayout, ringtoneUri != null)
        if (ringtoneUri == null)
            ui.selectRingtone.text = getString(R.string.mute_calls)
    }

    fun refreshIssues() {
        issues.clear()
        // When both checks apply, RINGER_SYSTEM is added first and so is the one shown, with a
        // count of 2 through dynamic_issue_found.
        if (settings.isRingerSetToSystem() && action == "action_manage_ringing") {
            issues.add(
                RingingIssues(
                    R.string.not_supported,
                    "RINGER_SYSTEM",
                    R.string.manage_ringing_is_not_supported_whem_your_ringer_is_set_to_system,
                    R.drawable.mobile_sound_2,
                    R.string.fix_now
                )
            )
        }

        if (!Settings.System.canWrite(this)) {

            issues.add(
                RingingIssues(
                    R.string.permission_required,
                    "WRITE_SETTINGS",
                    R.string.write_settings_allow,
                    R.drawable.ring_volume_fill,
                    R.string.allow_now
                )
            )
        }

        if (issues.isNotEmpty()) {
            val issue = issues.first()
            (issueUi.issueCard as IssueItemBinding).run {
                title.text = getString(issue.title)
                message.text = getString(issue.message)
                icon.setImageResource(issue.icon)
            }
            issueUi.issueFixButton.text = getString(issue.btnText)
            (issueUi.issueCount as TextView).text =
                if (issues.size == 1) getString(R.string.one_issue_found) else getString(
                    R.string.dynamic_issue_found,
                    issues.size
                )
        }
        // The card is hidden whenever the list is empty, so once both problems are resolved it
        // disappears on the next refresh.
        ViewUtils.setVisible(issueUi.root, issues.isNotEmpty())
    }

    override fun onResume() {
        super.onResume()
        // Rechecks after returning from a settings page, so a newly granted write permission
        // clears its issue.
        refreshIssues()
    }

}
