/*
 * Edits a stored call-handling profile on an Android screen. onCreate inflates the layout,
 * attaches click listeners that receive this activity, and, when a "profile" extra is present,
 * copies its fields into the activity's public state and views. The listeners then read and write
 * that shared state: timeType, the calendars, action, minutes, iconId and ringtoneUri.
 * refreshIssues rebuilds a list of issues and shows the first one in a card; it runs at the end of
 * onCreate and again in onResume, so issueUi must already be bound by then. Ringtone picks arrive
 * through onActivityResult and icon picks through onIconsSelected, and each one updates the state
 * and the visible label or image.
 */
package com.zenvovo.phoneapp.modules.welvitro.activities

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import ui.base.BaseActivity
import app.welvitro.ui.EditProfileOptionsClickListener
import app.welvitro.ui.IconClickListener
import app.welvitro.ui.IssueFixClickListener
import app.welvitro.ui.MultiActionClickListener
import app.welvitro.ui.AddActionClickListener
import app.welvitro.ui.PerformanceDateClickListener
import app.welvitro.ui.ActionToggleListener
import app.welvitro.ui.CustomTimeClickListener
import app.welvitro.ui.RepeatEndClickListener
import app.welvitro.ui.RepeatStartClickListener
import app.backup2.RingtoneHelper
import app.ringtone.RingingIssues
import app.ui.IconPickerConfig
import app.ui.IconPickerDialog
import app.ui.binding.AddProfileBinding
import app.ui.binding.IssueCardBinding
import databinding.IssueItemBinding
import android.widget.TextView
import app.util.EdgeToEdge
import icons.IconStore
import javax.inject.Inject
import profile.isRingerSetToSystem
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment
import utils.ViewUtils
import utils.formatTime
import utils.log
import utils.setVisible
import utils.show
import org.json.JSONArray
import iconmodel.IconEntry
import java.util.ArrayList
import java.util.Calendar

/**
 * Implements the icon picker's listener so the picker dialog can report selections here and get
 * its icon store from getIconDao.
 */
class EditProfileActivity : BaseActivity(), IconPickerDialog.IconPickerListener{
    lateinit var ui: AddProfileBinding
    lateinit var issueUi: IssueCardBinding
    @Inject
    lateinit var joltRingtoneHelper: RingtoneHelper
    /**
     * Stays -1 until a profile sets it: 0 for "time_fixed", 4 for "time_repeating" and 3 for
     * "time_custom".
     */
    var timeType: Int = -1
    var customDateCalendar: Calendar? = null
    var customTimeCalendar: Calendar? = null
    var customCalendar: Calendar? = null
    var profileCalendar: Calendar? = null
    var repeatStartCalendar: Calendar? = null
    var repeatEndCalendar: Calendar? = null
    /**
     * Read from the "profile" intent extra; when it is null the screen keeps its defaults and
     * nothing is prefilled.
     */
    var profile: Profile? = null
    var action: String = ""
    var message: String? = null
    var minutes: Int = 0
    /**
     * Starting icon id; onCreate looks it up in the profile store to show an initial image, and a
     * loaded profile replaces it.
     */
    var iconId: Int = 196

    var actionLabels : List<String>? = null
    var ringtoneUri: Uri?=null

    /**
     * Rebuilt from scratch by refreshIssues; the order entries are added decides which one the
     * card displays.
     */
    val issues = arrayListOf<RingingIssues>()
    /**
     * Guards injection so repeated inject calls only inject once.
     */
    private var editProfileInjected = false

    override fun inject() {
        if (!editProfileInjected) {
            editProfileInjected = true
            (generatedComponent() as ManageCallsInjector).injectEditProfileActivity(this)
        }
    }

    fun refreshIssues() {
        // Cleared first so the calls from onCreate and every onResume do not pile up duplicate
        // entries.
        issues.clear()

        val ringerIsSystem = settings.isRingerSetToSystem()
        // Raised only when the ringer is set to system and the current action is
        // "action_manage_ringing"; onCreate sets action from the profile before calling this.
        if (ringerIsSystem  && action == "action_manage_ringing") {
            issues +=
                RingingIssues(
                    com.zenvovo.phoneapp.R.string.not_supported,
                    "RINGER_SYSTEM",
                    com.zenvovo.phoneapp.R.string.manage_ringing_is_not_supported_whem_your_ringer_is_set_to_system,
                    com.zenvovo.phoneapp.R.drawable.mobile_sound_2,
                    com.zenvovo.phoneapp.R.string.fix_now
                )
        }

        // Settings.System.canWrite reports whether the app may modify system settings; without it
        // a second issue is appended.
        if (!Settings.System.canWrite(this)) {
            issues +=
                RingingIssues(
                    com.zenvovo.phoneapp.R.string.permission_required,
                    "WRITE_SETTINGS",
                    com.zenvovo.phoneapp.R.string.write_settings_allow,
                    com.zenvovo.phoneapp.R.drawable.ring_volume_fill,
                    com.zenvovo.phoneapp.R.string.allow_now
                )
        }


        // Only the first issue is rendered, so the ringer issue wins over the write-settings
        // issue. The count line uses the singular string for one issue, and otherwise the
        // formatted string, for example with 2.
        if (issues.isNotEmpty()) {
            val issue = issues.first()
            (issueUi.issueCard as IssueItemBinding).title.setText(getString(issue.title))
            (issueUi.issueCard as IssueItemBinding).message.setText(getString(issue.message))
            (issueUi.issueCard as IssueItemBinding).icon.setImageResource(issue.icon)
            issueUi.issueFixButton.text = getString(issue.btnText)
            (issueUi.issueCount as TextView).text =
                if (issues.size == 1) getString(com.zenvovo.phoneapp.R.string.one_issue_found)
                else getString(com.zenvovo.phoneapp.R.string.dynamic_issue_found,issues.size)
        }

        // Hides the whole card when the list is empty, so its text from an earlier refresh is
        // never shown.
        issueUi.root.setVisible(issues.isNotEmpty())
    }

    /**
     * Clears the four custom-time calendars and restores the placeholder labels; the repeat start
     * and end calendars are left untouched.
     */
    fun resetTimeFields() {
        customTimeCalendar = null
        customDateCalendar = null
        profileCalendar = null
        customCalendar = null
        ui.customTime.setText(com.zenvovo.phoneapp.R.string.time)
        ui.customDate.setText(com.zenvovo.phoneapp.R.string.date)
    }

    /**
     * A non-null URI shows the helper's title, or the system ringtone label when the title is
     * null. A null URI hides the volume row and shows the mute-calls label.
     */
    fun updateRingtoneLabel() {
        ringtoneUri?.let {
            ui.selectRingtone.text = joltRingtoneHelper.getRingtoneTitle(it) ?:
            getString(com.zenvovo.phoneapp.R.string.system_ringtone)
        }
        ui.volumeLayout.setVisible(ringtoneUri != null)
        if (ringtoneUri == null) {
            ui.selectRingtone.text = getString(com.zenvovo.phoneapp.R.string.mute_calls)
        }
    }

    override fun onIconsSelected(dialog: IconPickerDialog, icons: ArrayList<IconEntry>) {
        // The picker is configured for one selection, so the last entry is the chosen icon; an
        // empty list leaves iconId and the image unchanged.
        icons.lastOrNull()?.let { entry ->
            val iconId = entry.id
            log("icon id - $iconId")
            this.iconId = iconId
            ui.icon.setImageDrawable(entry.drawable)
        }
    }

    /**
     * Returns the same store that the icon picker config uses as its repository.
     */
    override fun getIconDao(): IconStore? {
        return WelviTroDb.getProfileStore(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 5 is handled. If data is null or the extra is
        // missing, ringtoneUri becomes null, which is shown as muted calls.
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            ringtoneUri = data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            updateRingtoneLabel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ui = AddProfileBinding.inflate(layoutInflater)
        setContentView(ui.root)
        EdgeToEdge.applyEdgeToEdge(ui.root, true)

        profile = intent?.extras?.getParcelable("profile")

        // Falls back to the platform default ringtone URI if the helper throws.
        try {
            ringtoneUri = RingtoneHelper.getDefaultRingtone()
        } catch (e: Exception) {
            ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        }

        ui.timeLayout.toolbar.title = getString(com.zenvovo.phoneapp.R.string.edit)
        setSupportActionBar(ui.timeLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        SwitchDateTimeDialogFragment.newInstance(
            getString(com.zenvovo.phoneapp.R.string.select_date_time),
            getString(com.zenvovo.phoneapp.R.string.done),
            getString(com.zenvovo.phoneapp.R.string.cancel)
        )

        ui.selectTime.setOnClickListener(AddActionClickListener(this,1))

        // Inflates the issue stub once here; refreshIssues uses issueUi, so this has to run before
        // the refreshIssues call at the end of onCreate.
        issueUi = IssueCardBinding.bind(ui.issueStub.inflate())
        issueUi.issueFixButton.setOnClickListener(IssueFixClickListener(this))

        ui.selectAction.setOnClickListener(EditProfileOptionsClickListener(this))

        ui.customDate.setOnClickListener(PerformanceDateClickListener(this,1))

        ui.customTime.setOnClickListener(MultiActionClickListener(this,0))

        ui.selectRingtone.setOnClickListener(CustomTimeClickListener(this,3))

        ui.saveProfile.setOnClickListener(ActionToggleListener(this,1))

        // The ring-volume slider starts at the ring stream's maximum; non-reject profiles
        // overwrite the progress later in onCreate.
        ui.volume.progress = (getSystemService(AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(AudioManager.STREAM_RING)
        ui.volume.max = (getSystemService(AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(AudioManager.STREAM_RING)
        updateRingtoneLabel()

        // After a recreation the existing dialog is taken from the fragment manager and kept; only
        // a newly created dialog gets a config.
        var iconDialog = supportFragmentManager.findFragmentByTag("icon_dialog") as IconPickerDialog?
        if (iconDialog == null) {
            val config =
                IconPickerConfig(
                    repository = WelviTroDb.getProfileStore(this),
                    languageMode = IconPickerDialog.IconPickerLanguageMode.IF_LANGUAGE_AVAILABLE,
                    persistenceMode = IconPickerDialog.IconPickerPersistence.STICKY,
                    searchBarMode = IconPickerDialog.IconPickerSearchMode.IF_SEARCH_HIDDEN,
                    dialogTitle = com.zenvovo.phoneapp.R.string.icd_title,
                    maxSelectionCount =  1,
                    showIconNames = false,
                    mostRecent = true,
                    mostFrequent = false,
                )
            iconDialog = IconPickerDialog()
            iconDialog.config = config
        }

        ui.icon.setOnClickListener(IconClickListener(iconDialog,this))

        val dao = WelviTroDb.getProfileStore(this)
        // Shows the icon for the default iconId until a loaded profile replaces the image below.
        dao?.getIconById(iconId)?.let {
            it.drawable?.let { drawable -> ui.icon.setImageDrawable(drawable) }
        }

        ui.rpStartTime.setOnClickListener(RepeatStartClickListener(this,2))

        ui.rpEndTime.setOnClickListener(RepeatEndClickListener(this,1))

        // Index 0 is the reject label and index 1 the manage-ringing label; the action label below
        // depends on this order.
        actionLabels = listOf(
            getString(com.zenvovo.phoneapp.R.string.auto_reject_calls),
            getString(
                com.zenvovo.phoneapp.R.string.manage_ringing
            )
        )

        if (profile != null) {
            iconId = profile!!.iconId
            ui.profileName.setText(profile!!.name)
            ui.icon.setImageDrawable(profile?.getIcon(this))

            if (profile!!.timeType == "time_fixed") {
                timeType = 0
                message = profile!!.message
                ui.selectTime.text = profile!!.message
                minutes = profile!!.minutes
                val minutes = profile!!.minutes
                log("Minutes - $minutes")
                this.minutes = minutes
            } else if (profile!!.timeType == "time_repeating") {
                timeType = 4
                ui.repeatingProfile.show()
                // A repeating profile must carry startTime and endTime, or the !! operators throw
                // here.
                ui.rpStartTime.text = formatTime(profile!!.startTime!!)
                ui.rpEndTime.text = formatTime(profile!!.endTime!!)
                message = profile!!.message
                ui.selectTime.text = getString(com.zenvovo.phoneapp.R.string.repeat_profile)
                Calendar.getInstance().timeInMillis = profile!!.time
                repeatStartCalendar = Calendar.getInstance()
                repeatStartCalendar?.timeInMillis = profile!!.startTime!!
                repeatEndCalendar = Calendar.getInstance()
                repeatEndCalendar?.timeInMillis = profile!!.endTime!!
                try {
                    // days is parsed as a JSON array of English day names, and each match checks
                    // one box, so ["Monday","Friday"] checks mon and fri. Unknown names are
                    // ignored, and malformed JSON is caught and printed, leaving the remaining
                    // boxes unchecked.
                    val `object` = JSONArray(profile!!.days)
                    val length = `object`.length()
                    for (i in 0 until length) {
                        val day = `object`[i]
                        if (day == "Sunday") {
                            ui.sun.isChecked = true
                        } else if (day == "Monday") {
                            ui.mon.isChecked = true
                        } else if (day == "Tuesday") {
                            ui.tue.isChecked = true
                        } else if (day == "Wednesday") {
                            ui.wed.isChecked = true
                        } else if (day == "Thursday") {
                            ui.thu.isChecked = true
                        } else if (day == "Friday") {
                            ui.fri.isChecked = true
                        } else if (day == "Saturday") {
                            ui.sat.isChecked = true
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (profile!!.timeType == "time_custom") {
                timeType = 3
                ui.selectTime.text = getString(com.zenvovo.phoneapp.R.string.custom_time)
                ui.customField.show()
                ui.customDate.text = ViewUtils.formatDate(profile!!.time, "dd MMM yyyy")
                ui.customTime.text = formatTime(profile!!.time)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = profile!!.time
                // The stored time is split into two calendars, each starting from now: one takes
                // day, month and year, and the other takes hour and minute with seconds zeroed, so
                // 9:30 becomes 09:30:00. profileCalendar and customCalendar both refer to the same
                // full calendar object.
                customDateCalendar = Calendar.getInstance()
                customDateCalendar?.set(Calendar.DAY_OF_MONTH, calendar[Calendar.DAY_OF_MONTH])
                customDateCalendar?.set(Calendar.MONTH, calendar[Calendar.MONTH])
                customDateCalendar?.set(Calendar.YEAR, calendar[Calendar.YEAR])
                profileCalendar = calendar

                customTimeCalendar = Calendar.getInstance()
                customTimeCalendar?.set(Calendar.HOUR_OF_DAY, calendar[Calendar.HOUR_OF_DAY])
                customTimeCalendar?.set(Calendar.MINUTE, calendar[Calendar.MINUTE])
                customTimeCalendar?.set(Calendar.SECOND, 0)
                customCalendar = calendar
            }
            action = profile!!.action
            // Any action other than "action_reject" gets the manage-ringing label and the ringing
            // section.
            ui.selectAction.text = if (profile!!.action == "action_reject") actionLabels?.get(0) ?: ""
            else actionLabels?.get(1) ?: ""
            if (profile!!.action == "action_reject") {
                ui.autorejectLayout.show()
                // Any rejectType other than "action_reject_unknown" selects the reject-all option.
                ui.rejectCallType.check(
                    if (profile!!.rejectType == "action_reject_unknown") com.zenvovo.phoneapp.R.id.rejectUnknown
                    else com.zenvovo.phoneapp.R.id.rejectAll
                )
                ui.rejectMessage.setText(profile!!.rejectMessage)
            } else {
                ui.ringingLayout.show()
                val uriString = profile!!.ringtoneUri
                // An empty stored string becomes a null URI, which updateRingtoneLabel shows as
                // muted calls with the volume row hidden.
                ringtoneUri = if (uriString.isEmpty()) null else Uri.parse(uriString)
                updateRingtoneLabel()

                ui.volume.progress = profile!!.volume
                ui.vibrateCalls.isChecked = profile!!.vibrateCalls
            }
        }
        // Runs after action is set from the profile, so the ringer issue check sees the loaded
        // action.
        refreshIssues()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes the activity, and the item is still passed on to the superclass
            // afterwards.
            android.R.id.home -> finish()
            else -> null
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Re-checks on every resume, so the card reflects permission or ringer changes made while
        // the activity was in the background.
        refreshIssues()
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }


}
