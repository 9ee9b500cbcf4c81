/*
 * Drives a screen for writing a new note or editing an existing one, which can be tied to one or
 * more callers and can carry a reminder. onCreate fills the mutable note from intent extras, wires
 * the views and helper listeners, and optionally shows a banner ad. Every change to note.calls or
 * the reminder is followed by updateCallsUi or updateReminderUi, which redraw those views from
 * note. The helper listeners and watchers receive the binding and this activity rather than owning
 * state, and onPause launches NotesSaveCoroutine when the title or content has text.
 */
package com.zenvovo.phoneapp.ui.activities.notes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ads3.FullScreenAdManager
import app.ui.fragment.AnalyticsEvent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.notes.CallerInfo
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import contacts.ContactUtils
import app.ui.callbacks.ContactsHelper
import app.ui.binding.FormScreenBinding
import androidx.activity.result.contract.ActivityResultContracts
import utils.editContact
import utils.getContactIntent
import utils.hide
import utils.logDebug
import utils.logEvent
import utils.setVisible
import utils.show
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.calls.ui.AnalyticsLogger
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import app.notes.reminder.AdFailureListener
import app.notes.reminder.CallerDisplayName
import app.notes.reminder.CallerDisplayNameAlt
import app.notes.reminder.ContactPickResultHandler
import notesui.ContentFocusListener
import notesui.NotesBaseActivity
import notesui.NotesMenuClickListener
import app.notes.reminder.NotesSaveCoroutine
import app.notes.reminder.ReminderOptionsClickListener
import notesui.TitleFocusListener
import app.backup2.TrialManager
import app.util.AdSizeProvider
import utils.applyInsets
import utils.formatDateTimeUpper
import utils.getTrimmedText
import app.dialer.viewmodel.DialerViewModel

class NotesActivity : NotesBaseActivity() {

    @Inject
    lateinit var contactsHelper: ContactsHelper
    val viewModel: DialerViewModel by viewModels()
    /**
     * Expected to be "NOTE_ADD" or "NOTE_UPDATE"; any other intent value matches neither branch in
     * onCreate, so note stays a blank JoltNotes with no fields copied from the intent.
     */
    var noteAction: String = "NOTE_ADD"
    private var adView: AdView? = null
    /**
     * A var so the NOTE_UPDATE branch can swap in the note passed by the caller; everything after
     * that branch reads this field, not the intent.
     */
    var note = JoltNotes()
    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * the binding is only touched from the main thread here.
     */
    val binding: FormScreenBinding by lazy(LazyThreadSafetyMode.NONE) { FormScreenBinding.inflate(layoutInflater) }
    /**
     * Declared as a property so it is registered during construction, before the activity starts,
     * as the result API requires. The same launcher serves both the contact picker (fab) and
     * editContact (searchBar), so both results reach ContactPickResultHandler.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ContactPickResultHandler(
            host = this
        ))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyInsets(true)
        setupToolbar(binding.toolbar.toolbar, "", enableNavigation = false)

        noteAction = intent.getStringExtra("NOTE_ACTION") ?: "NOTE_ADD"
        when (noteAction) {
            "NOTE_ADD" -> {
                note.notesFrom =
                    intent.getStringExtra("NOTE_FROM") ?: "NOTE_FROM_UNDEFINED"
                // Call type and time are copied only for notes from a call or reminder; a missing
                // CALL_TYPE becomes -1 and a missing CALL_TIME becomes the current time.
                if (note.notesFrom == "NOTE_FROM_CALL" || note.notesFrom == "NOTE_FROM_REMINDER") {
                    note.callType = intent.getIntExtra("CALL_TYPE", -1)
                    note.callTimeInMillis =
                        intent.getLongExtra("CALL_TIME", System.currentTimeMillis())
                }
                // Appends rather than replaces; a missing extra adds nothing and leaves calls
                // empty.
                note.calls.addAll(intent.getParcelableArrayListExtra("CALL_NUMBER") ?: emptyList())
            }

            "NOTE_UPDATE" -> {
                logEvent(AnalyticsEvent("NR_VIEWED", 1))
                note = intent.getParcelableExtra("EXISTING_NOTE") ?: JoltNotes()
                with(binding) {
                    title.setText(note.title)
                    content.setText(note.note)
                    // The footer carries ReminderOptionsClickListener, so in update mode that
                    // entry point is hidden and the hint shows the last-updated time instead.
                    footer.hide()
                    hint.show()
                    hint.text = hint.context.getString(R.string.last_updated, formatDateTimeUpper(note.updatedOn))
                }
            }
        }

        binding.icon.setVisible(note.isNoteFromCall())
        // Run after the when so the calls and reminder views reflect whichever note the branch
        // settled on.
        updateCallsUi()
        updateReminderUi()

        with(binding.toolbar.toolbar) {
            setNavigationIcon(R.drawable.arrow_back_fill)
            setNavigationOnClickListener { finish() }
            setOnMenuItemClickListener(NotesMenuClickListener(this@NotesActivity, this))
        }

        with(binding) {
            removeReminder.setOnClickListener {
                // Clears the reminder time and redraws caption and remove button from the changed
                // note.
                note.reminderTimeMillis = 0L
                updateReminderUi()
            }

            fab.setOnClickListener {
                MaterialAlertDialogBuilder(this@NotesActivity)
                    .setTitle(R.string.add_contact)
                    .setMessage(R.string.message_add_contact)
                    .setCancelable(true)
                    .setPositiveButton(R.string.yes) { _, _ ->
                        activityLauncher.launch(getContactIntent())
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }

            footer.setOnClickListener(ReminderOptionsClickListener(this@NotesActivity))

            // the caller's card: message the caller or edit the contact
            searchBar.setOnClickListener {
                // The dialog labels are built from this array in order, so the clicked index maps
                // back to the same resource id in the when below.
                val options = arrayOf(R.string.message, R.string.edit)
                MaterialAlertDialogBuilder(this@NotesActivity)
                    .setItems(options.map { getString(it) }.toTypedArray()) { _, which ->
                        when (options[which]) {
                            // first() needs a non-empty calls list; this click handler sits on
                            // searchBar, which updateCallsUi shows only when calls is non-empty.
                            R.string.message -> ContactUtils.sendSMS(
                                this@NotesActivity, note.calls.first().number
                            )

                            R.string.edit -> {
                                // A caller with no saved contact (contactId -404 from
                                // updateCallsUi) finds nothing here, so the dialog closes without
                                // opening the editor.
                                val contact =
                                    contactsHelper.findContactById(note.calls.first().contactId)
                                        ?: return@setItems
                                editContact(activityLauncher, contact)
                            }
                        }
                    }
                    .show()
            }

            clearButton.setOnClickListener {
                MaterialAlertDialogBuilder(this@NotesActivity)
                    .setTitle(getString(R.string.notes_text_delete_selected_contact))
                    .setMessage(getString(R.string.msg_delete_selected_contacts, 1))
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        this@NotesActivity.viewModel.viewModelScope.launch {
                            // viewModelScope dispatches on Main.immediate, so this non-suspending
                            // clear finishes inside launch before the run block below redraws the
                            // views.
                            kotlin.runCatching {
                                note.calls.clear()
                            }
                        }.run {
                            // With calls now empty, the redraw hides searchBar and makes the
                            // add-contact menu item visible again.
                            updateCallsUi()
                            dialog.dismiss()
                        }
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }

            title.onFocusChangeListener =
                TitleFocusListener(
                    this,
                    this@NotesActivity
                )

            content.onFocusChangeListener =
                ContentFocusListener(
                    this,
                    this@NotesActivity
                )

            // Both watchers write into the same error view, so it shows the character count of
            // whichever field was edited last.
            content.addTextChangedListener(ContentCounterWatcher(this, this@NotesActivity))
            title.addTextChangedListener(TitleCounterWatcher(this, this@NotesActivity))
        }

        if (noteAction == "NOTE_ADD") {
            binding.title.requestFocus()
        }

        // The banner is built and loaded only when the trial is locked; otherwise the container is
        // left as the layout has it.
        if (TrialManager.isTrialLocked()) {
            if (adView == null) {
                adView = AdView(this@NotesActivity).apply {
                    adUnitId = JoltHelpers.JoltConfigValues.getString("uq_notes_detail")
                    adListener = AdFailureListener()
                    binding.container.addView(this)
                }
                // The size is set after the view is attached but before any request is loaded.
                val size = AdSizeProvider.getAdSize(this@NotesActivity)
                adView?.setAdSize(size)
            }
            // A failure while loading is logged as "BannerLoadingError"; the container is shown
            // either way.
            try {
                val request = AdRequest.Builder().build()
                FullScreenAdManager.FullScreenAdHelper.loadBannerAdInContext(adView, request)
            } catch (e: Exception) { AnalyticsLogger.logError("BannerLoadingError", e) }
            binding.container.show()
        }
    }

    override fun onPause() {
        logDebug("Notes > $note")
        // Both values are trimmed, so a note with calls or a reminder but whitespace-only text
        // does not launch the save coroutine.
        if (getTitleText().isNotEmpty() || getContentText().isNotEmpty()) {
            lifecycleScope.launch(block = NotesSaveCoroutine(this))
        }
        super.onPause()
    }

    /**
     * First resolves each caller's contactId by phone number, then draws heading, avatar and
     * names: one caller gets the fab, a chip icon and the contact name, while several get a
     * "Conference" avatar and a comma-joined list. The toolbar menu is rebuilt on every call, even
     * with no callers.
     */
    fun updateCallsUi() {
        if (note.calls.isNotEmpty()){
            note.calls.forEach { caller ->
                val contact = contactsHelper.findContactByNumber(caller.number )
                // -404 marks a number without a saved contact
                caller.contactId = contact?.contactId ?: -404
            }
            with(binding) {
                heading.text = formatDateTimeUpper(note.getTimeToShow())
                with(note.calls){
                    when (size == 1) {
                        true -> {
                            val contactId = first().contactId
                            fab.show()
                            avatar.show()
                            avatar.setImageResource(note.chipIcon)
                            val contact = contactsHelper.findContactById(contactId)
                            // With no saved contact the fallback joins a one-element list, so the
                            // text is just that caller's CallerDisplayName.
                            val name = contact?.name ?: joinToString(", ", transform = CallerDisplayName)
                            counter.text = name
                            contactsHelper.loadAvatar(
                                photoUriString = contact?.photoUri ?: "",
                                drawableContainer = backButton,
                                name = first().displayName
                            )
                        }

                        false -> {
                            contactsHelper.loadAvatar(
                                photoUriString = "",
                                drawableContainer = backButton,
                                name = "Conference"
                            )
                            counter.text = joinToString(", ", transform = CallerDisplayNameAlt)
                        }
                    }
                }
            }
        }
        binding.searchBar.setVisible(note.calls.isEmpty().not())
        binding.toolbar.toolbar.menu.apply {
            // Clearing before inflating keeps repeated calls from stacking duplicate menu items.
            clear()
            this@NotesActivity.menuInflater.inflate(R.menu.notes_detail_menu, this)
            // For example, a new note (id 0) with no callers shows add contact and hides delete;
            // once a caller is added, add contact hides too.
            findItem(R.id.action_add_contact)?.isVisible = note.calls.isEmpty()
            findItem(R.id.action_delete)?.isVisible = note.id != 0L
        }
    }

    fun updateReminderUi() {
        if (note.isReminder()) {
            binding.caption.text = formatDateTimeUpper(note.reminderTimeMillis)
        } else {
            binding.caption.text = getString(R.string.select)
        }
        binding.removeReminder.setVisible(note.isReminder())
    }

    /**
     * Trimmed values, so the emptiness check in onPause ignores surrounding whitespace.
     */
    fun getTitleText() = binding.title.getTrimmedText()
    fun getContentText() = binding.content.getTrimmedText()

    /**
     * Appends a caller holding the chosen number and contact fields, then redraws; updateCallsUi
     * looks the number up again and overwrites contactId with that result, or -404 when no contact
     * matches.
     */
    fun addContactCall(contact: Contact, number: String) {
        val caller = CallerInfo().apply {
            contactId = contact.id
            name = contact.name
            this.number = number
        }
        note.calls.add(caller)
        updateCallsUi()
        logEvent(AnalyticsEvent("NR_ADDED_CONTACT", 1))
    }

    companion object {
        public const val DEFAULT_FLAG: Int = 0
    }

    class TitleCounterWatcher(private val binding: FormScreenBinding, val activity: NotesActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Counts the untrimmed text, so "Hi " reports 3 even though getTitleText would return
            // "Hi".
            binding.error.text = activity.getString(R.string.note_text_t, s.toString().length)
        }
        override fun afterTextChanged(s: Editable) {}
    }

    class ContentCounterWatcher(private val binding: FormScreenBinding, val activity: NotesActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Same counting as the title watcher but with the content format string, sharing the
            // one error view.
            binding.error.text = activity.getString(R.string.note_text_c, s.toString().length)
        }
        override fun afterTextChanged(s: Editable) {}
    }
}
