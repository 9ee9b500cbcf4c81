/*
 * Routes a single View click to one of several screen actions, chosen by the integer kind given at
 * construction and applied to an untyped target. Kind 0 confirms through a call-actions presenter
 * and kind 1 re-fires an add button. Kind 2 validates the profile form, builds a Profile and saves
 * it on the IO dispatcher. Kind 3 dials a note's single contact or lists its several contacts in a
 * dialog, and any other kind forwards an emoji tap. Target must already be the type its kind casts
 * to, or the cast throws ClassCastException.
 */
package app.listeners

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backup2.MultiActionCallback
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import app.notes.reminder.DialogDismissHandler
import app.ui.adapter.CallerInfoAdapter
import app.welvitro.ui.SaveProfileCoroutine
import utils.ViewUtils
import calls.ContactCallHelper
import app.util.formatDateTimeUpper
import app.util.hideSoftKeyboard
import app.util.showSimpleSnackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import com.vanniktech.emoji.internal.EmojiImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.util.Calendar

/** Click listener shared by several screens; [kind] selects the action run on [target]. */
class MultiClickListener(val target: Any?, val kind: Int) : View.OnClickListener {

    /**
     * Each branch re-casts target on every click, so one listener instance serves exactly one
     * kind/target pairing.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as CallActionsHost).presenter.onConfirm()
            // Triggering the button's own click handler keeps this path and a direct button tap
            // running identical logic.
            1 -> (target as AddCategories).binding.addButton.callOnClick()
            2 -> with(target as AddProfileActivity) {
                // The keyboard is dismissed first so any snackbar raised by the checks below stays
                // visible.
                hideSoftKeyboard()
                val profile = Profile()
                // The name is trimmed, so a whitespace-only entry becomes empty and is rejected by
                // the first check.
                profile.name = ui.profileName.text.toString().trim()
                when {
                    profile.name.isEmpty() -> {
                        showSimpleSnackbar(getString(R.string.enter_profile_name))
                        return
                    }
                    // Each validation failure shows a snackbar and returns from onClick, so
                    // nothing is saved until every required field is set.
                    pendingIconId == 3 -> {
                        profile.timeType = "time_custom"
                        // The Calendar starts at the current moment, then takes the date from
                        // endTime and the hour and minute from startTime.
                        val c = Calendar.getInstance()
                        if (endTime == null) {
                            showSimpleSnackbar(getString(R.string.select_date))
                            return
                        } else {
                            c[Calendar.DATE] = endTime!![Calendar.DATE]
                            c[Calendar.MONTH] = endTime!![Calendar.MONTH]
                            c[Calendar.YEAR] = endTime!![Calendar.YEAR]
                        }
                        if (startTime == null) {
                            showSimpleSnackbar(getString(R.string.select_time))
                            return
                        } else {
                            c[Calendar.HOUR_OF_DAY] = startTime!![Calendar.HOUR_OF_DAY]
                            c[Calendar.MINUTE] = startTime!![Calendar.MINUTE]
                        }
                        c[Calendar.SECOND] = 0
                        profile.minutes = 0
                        profile.time = c.timeInMillis
                        // Only this branch assigns selectedTitle here; the other branches depend
                        // on it being set before the non-null assertion at the end.
                        selectedTitle = formatDateTimeUpper(profile.time)
                        ViewUtils.log("Profile custom time - " + formatDateTimeUpper(profile.time))
                    }
                    pendingIconId == 4 -> {
                        profile.timeType = "time_repeating"
                        if (ui.days.checkedChipIds.isEmpty()) {
                            showSimpleSnackbar(getString(R.string.select_days))
                            return
                        } else {
                            val days = JSONArray()
                            // Checked chips are appended in the order the group reports them, and
                            // ids outside the seven day chips are skipped. For example, Saturday
                            // and Monday checked store the string ["Saturday","Monday"].
                            for (index in ui.days.checkedChipIds) {
                                when (index) {
                                    R.id.sat -> days.put("Saturday")
                                    R.id.sun -> days.put("Sunday")
                                    R.id.mon -> days.put("Monday")
                                    R.id.tue -> days.put("Tuesday")
                                    R.id.wed -> days.put("Wednesday")
                                    R.id.thu -> days.put("Thursday")
                                    R.id.fri -> days.put("Friday")
                                }
                            }
                            profile.days = days.toString()
                        }
                        // dateCalendar supplies startTime, while timeCalendar supplies both
                        // endTime and time.
                        val startCal = dateCalendar
                        if (startCal == null) {
                            showSimpleSnackbar(getString(R.string.select_start_time))
                            return
                        }
                        val endCal = timeCalendar
                        if (endCal == null) {
                            showSimpleSnackbar(getString(R.string.select_start_time))
                            return
                        }
                        profile.startTime = startCal.timeInMillis
                        profile.endTime = endCal.timeInMillis
                        profile.time = endCal.timeInMillis
                    }
                    else -> {
                        profile.timeType = "time_fixed"
                        // Only a positive selectedIndex is accepted, and it is stored directly as
                        // minutes; for example, 15 gives minutes = 15.
                        if (selectedIndex <= 0) {
                            showSimpleSnackbar(getString(R.string.select_time))
                            return
                        } else {
                            profile.minutes = selectedIndex
                        }
                    }
                }

                // The action is copied before it is checked, but an empty value returns before
                // anything is saved.
                profile.action = action
                when {
                    profile.action.isEmpty() -> {
                        showSimpleSnackbar(getString(R.string.select_action))
                        return
                    }
                    // A reject action records the message and reject type, whereas any other
                    // action records ringtone, volume and vibration instead.
                    action == "action_reject" -> {
                        profile.rejectMessage = ui.rejectMessage.text.toString().trim()
                        profile.rejectType =
                            if (ui.rejectCallType.checkedRadioButtonId == R.id.rejectUnknown) {
                                "action_reject_unknown"
                            } else {
                                "action_reject_all"
                            }
                    }
                    else -> {
                        // A null ringtone is stored as an empty string, so the profile field is
                        // never null.
                        if (ringtoneUri == null) profile.ringtoneUri = ""
                        else profile.ringtoneUri = ringtoneUri.toString()
                        profile.volume = ui.volume.progress
                        profile.vibrateCalls = ui.vibrateCalls.isChecked
                    }
                }
                // selectedTitle must be non-null here, or the assertion throws before the save
                // starts.
                profile.message = selectedTitle!!
                profile.iconId = selectedIconId
                // Launched in lifecycleScope on Dispatchers.IO, the save runs off the main thread
                // and is cancelled if the activity's lifecycle ends.
                lifecycleScope.launch(Dispatchers.IO, block = SaveProfileCoroutine(profile, this, null))
            }
            3 -> with(target as NotesActivity) {
                // A single call dials directly, several calls open a details dialog, and an empty
                // call list does nothing.
                if (note.calls.size == 1) {
                    ContactCallHelper.callContact(note.calls.first().contactId, this)
                } else if (note.calls.size > 1) {
                    // The lookup runs synchronously within the click. Contacts that findContact
                    // cannot resolve are left out of the list passed to the adapter.
                    showContactsLoading()
                    val conferenceContacts = ArrayList<Contact>()
                    for (info in note.calls) {
                        val contact = contactsHelper.findContact(info.contactId)
                        if (contact != null) conferenceContacts.add(contact)
                    }
                    hideContactsLoading()
                    val conferenceAdapter = CallerInfoAdapter(
                        contactsHelper,
                        this,
                        conferenceContacts,
                        MultiActionCallback(this, 1)
                    )
                    // The inflated layout's root must be a RecyclerView, or this cast throws.
                    val dialogView = layoutInflater.inflate(R.layout.layout_sim_selection, null, false) as RecyclerView
                    with(dialogView) {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        adapter = conferenceAdapter
                    }
                    // The adapter's displayed list comes from note.calls, while the resolved
                    // contacts were supplied separately through its constructor.
                    conferenceAdapter.submitList(note.calls)
                    MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded).apply {
                        setCancelable(true)
                        setTitle(getString(R.string.conference_call_details))
                        setView(dialogView)
                        // The dialog closes through the Close button or, being cancelable, by back
                        // press or an outside tap.
                        setNegativeButton(getString(R.string.close), MainThreadAltClickListener(DialogDismissHandler()))
                    }.create().show()
                }
            }
            else -> {
                (target as EmojiImageView).also { view ->
                    view.clickListener?.onEmojiClick(view.currentEmoji!!)
                }
            }
        }
    }
}
