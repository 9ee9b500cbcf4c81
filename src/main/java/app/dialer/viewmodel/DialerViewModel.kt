package app.dialer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calls.ContactModel
import calls.ContactCallHelper
import com.zenvovo.phoneapp.AppClass
import models.RecentCall
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import contacts.ContactNumber
import models.SortableContact
import app.ui.callbacks.ContactsHelper
import app.util.Hasher
import utils.logMessage
import calllog.CallStatusRepoHelper
import calllog.ContactCallRepository
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import com.zenvovo.phoneapp.data.repo.AffiliateAdRepo
import com.zenvovo.phoneapp.data.repo.AppWebserviceRepo
import com.zenvovo.phoneapp.data.repo.AssignedContactsRepo
import com.zenvovo.phoneapp.data.repo.JoltNotesRepo
import com.zenvovo.phoneapp.data.repo.RecentlyDeletedCallLogRepo
import android.app.Activity
import android.content.Context
import app.data.dao.JoltNotesDao
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.room.DhunDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class DialerViewModel(
    private val contactRepo: CallStatusRepoHelper,
    val contactsHelper: ContactsHelper,
    val notesRepo: JoltNotesRepo,
    affiliateAdRepo: AffiliateAdRepo,
    val appWebserviceRepo: AppWebserviceRepo,
    val assignedContactsRepo: AssignedContactsRepo,
    val recentlyDeletedCallLogRepo: RecentlyDeletedCallLogRepo
) : ViewModel() {

    val loading = MutableLiveData(false)
    // Whether the recents tab hides its options (recently deleted, group by, clear): no call log to act on
    val recentsOptionsHidden = MutableLiveData(false)
    val contactResults = MutableLiveData<List<ContactModel?>>(ArrayList())

    @Volatile
    var searchQuery: String = ""
    val favourites = MutableLiveData<List<Contact>>(ArrayList())
    // The contacts tab's list (the contact-source filter applied)
    val contacts = MutableLiveData<List<Contact>>(ArrayList())
    val searchContactResults = MutableLiveData<List<Contact?>>(ArrayList())
    val recentCalls = MutableLiveData<List<RecentCall>?>(ArrayList())
    val groupedRecentCalls = MutableLiveData<List<RecentCall>>(ArrayList())
    val noResults = MutableLiveData<Boolean>(false)
    val searchEvents = MutableLiveData<List<Any?>?>(ArrayList<Any?>())
    val notesSearchResults = MutableLiveData<List<JoltNotes?>?>(ArrayList())
    val smartSuggestions = MutableLiveData<MutableList<SortableContact?>?>(ArrayList())
    val dialerMetrics: NumberChooserListener = NumberChooserListener()

    var searchJob: Job? = null
    var notesSearchJob: Job? = null
    internal val searchSequence = AtomicLong()

    @Volatile
    var timestamp: Long = 0

    init {
        refreshRecent()
        refreshFavourites()
    }

    // Loads the phone's blocked numbers into contactResults (the blocked-numbers screen)
    fun launchBlockedNumberHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            val context = AppClass.instance ?: return@launch
            contactResults.postValue(ContactCallHelper.getBlockedNumbers(context))
        }
    }

    // The calls of [numbers] (and their other forms) from the phone's call log, newest first; [limit] -1: the
    // loader's default (a number's call history)
    fun launchPhoneHistory(numbers: List<String>, limit: Int): LiveData<List<RecentCall>> = liveData(Dispatchers.IO) {
        val calls: List<RecentCall> = try {
            ContactCallRepository(contactRepo).getCallsForNumbers(numbers, limit)
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
        emit(calls)
    }

    fun removeFromRecent(call: RecentCall) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val ids: MutableList<Int> = call.groupedCallIds
                ids.add(call.id)
                recentlyDeletedCallLogRepo.moveToTrash(ids)
                refreshRecent()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun searchContact(stringValue: String, contextInputResult: Boolean) {
        searchQuery = stringValue
        val seq = searchSequence.incrementAndGet()
        searchJob?.cancel()
        searchJob = null
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // only the latest search may clear the results
            if (seq == searchSequence.get()) searchEvents.value = emptyList()
        }
        searchJob = viewModelScope.launch(
            Dispatchers.IO,
            block = SearchContactSuspend(
                stringValue, this@DialerViewModel, seq, contextInputResult
            )
        )
    }

    fun searchNotes(stringValue: String) {
        notesSearchJob?.cancel()
        notesSearchJob = null
        if (stringValue.isEmpty()) {
            notesSearchResults.postValue(emptyList())
            return
        }

        notesSearchJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                notesSearchResults.postValue(notesRepo.searchNotes(stringValue))
            } catch (e: Exception) {
                e.printStackTrace()
                logMessage((e.message ?: "Error searching"))
            }
        }
    }

    // The notes table (the notes tab observes its live list)
    val notesDao: JoltNotesDao
        get() = DhunDb.getDatabase(AppClass.instance!!).joltNotesDao()

    // The notes table has no archive column: archiving is not stored, the note stays in the list
    fun toggleNoteArchive(noteId: Long, archived: Boolean) {
        logMessage("Archive of note $noteId set to $archived: not stored (no archive in the notes table)")
    }

    // Asks for confirmation, then deletes the selected notes and leaves the selection mode
    fun queueNoteDeletion(activity: Activity?, notes: List<JoltNotes>) {
        if (notes.isEmpty()) return
        val deleteNotes = {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    notesRepo.deleteJoltNotes(notes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                onNoteDeleted()
            }
        }
        if (activity == null) {
            deleteNotes()
            return
        }
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.delete_notes)
            .setMessage(activity.resources.getQuantityString(R.plurals.delete_notes_message, notes.size, notes.size))
            .setPositiveButton(R.string.delete) { _, _ -> deleteNotes() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    // The selection of the notes tab is over (notes deleted or a new note started)
    fun onNoteDeleted() {
        loading.postValue(false)
    }

    // Notes with a reminder that repeats get their next reminder once the last one passed. The notes' reminder
    // data holds no repeat rule (reminderType is never set to one), so every note stays as it is.
    suspend fun checkAndRenewRecurringNotes(context: Context, notes: List<JoltNotes>?): List<JoltNotes> =
        notes.orEmpty()


    // Loads the contacts tab's list again (after the contact-source filter changed, contacts were deleted ...)
    fun reload() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                contactsHelper.getShownContacts { contacts.postValue(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // The favourites tab's contacts: the starred contacts of the contacts provider (Contacts.STARRED = 1)
    suspend fun getSearchContactResults(context: Context): List<Contact> = withContext(Dispatchers.IO) {
        val starred = HashSet<Int>()
        ContactCallHelper.queryWithCursor(
            context, android.provider.ContactsContract.Contacts.CONTENT_URI,
            arrayOf(android.provider.ContactsContract.Contacts._ID),
            "${android.provider.ContactsContract.Contacts.STARRED} = 1", null, null, silent = true
        ) { cursor -> starred.add(cursor.getInt(0)) }
        if (starred.isEmpty()) return@withContext emptyList()
        val contacts = AtomicReference<List<Contact>>(emptyList())
        contactsHelper.getContacts { all -> contacts.set(all.filter { it.contactId in starred }) }
        contacts.get()
    }

    // The contact groups loaded by ContactsLoader (the groups screen lists them)
    fun onResult(groups: ArrayList<SortableContact>) {
        smartSuggestions.postValue(ArrayList<SortableContact?>(groups))
    }

    // The members of the group the group detail screen shows
    val contactsForGroupView = MutableLiveData<List<Contact>?>(ArrayList())
    var currentlyViewingGroup: SortableContact? = null

    // Loads the contacts of [group] (their ContactsContract group memberships) into contactsForGroupView
    suspend fun loadContactsForGroupView(group: SortableContact) = withContext(Dispatchers.IO) {
        val members = AtomicReference<List<Contact>>(emptyList())
        contactsHelper.getContacts { all -> members.set(all.filter { c -> c.groups.any { it.id == group.id } }) }
        contactsForGroupView.postValue(members.get())
    }

    // Drops the background assigned to a deleted contact
    fun removeAssignedContact(assignedContactId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            RemoveAssignedContactSuspend(this@DialerViewModel, assignedContactId).invoke(this)
        }
    }

    fun refreshFavourites() {
        viewModelScope.launch(Dispatchers.IO) {
            val favouritesRef = AtomicReference<Any?>()
            contactsHelper.getContacts(
                callback = FavouritesCallback(this@DialerViewModel, favouritesRef)
            )
        }
    }

    // Moves the whole call log to the recently-deleted store and reloads the recents
    fun removeAllCallLogs() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                RemoveAllCallLogsSuspend(this@DialerViewModel).invoke(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun refreshRecent() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val calls: List<RecentCall> =
                    contactRepo.getRecentCalls()
                recentCalls.postValue(calls)
                groupedRecentCalls.postValue(groupRecentCalls(this@DialerViewModel, calls))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmStatic
        fun filterContactGroup(
            viewModel: DialerViewModel,
            group: Contact,
            query: String,
            strip: Boolean
        ): List<Contact> {
            var query = query
            if (strip) query = Hasher.normalizeString(query)
            val nums: MutableList<ContactNumber> = ArrayList<ContactNumber>()

            for (num in group.phoneNumbers) {
                if (query.isNotEmpty() && (num.number.contains(query, true) || num.normalizedNumber.contains(query, true))
                ) {
                    nums.add(num)
                }
            }

            val verifiedNums: List<ContactNumber> = if (nums.isEmpty()) group.phoneNumbers else nums

            // one copy of the contact per matching number
            val l: MutableList<Contact> = ArrayList<Contact>(verifiedNums.size)
            for (n in verifiedNums) {
                l.add(group.copy(phoneNumbers = listOf(n)))
            }

            return if (l.isEmpty()) listOf(group) else l
        }

        @JvmStatic
        suspend fun publishSearchResults(
            viewModel: DialerViewModel,
            sequence: Long,
            query: String,
            results: List<Any?>
        ) {
            withContext(
                Dispatchers.Main.immediate,
                ShowSearchResults(sequence, viewModel, query, results)
            )
        }

        @JvmStatic
        fun groupRecentCalls(viewModel: DialerViewModel, currentCalls: List<RecentCall>): ArrayList<RecentCall> {
            val grouped: Map<String, List<RecentCall>> =
                currentCalls.groupBy { Hasher.normalizeNumber(Hasher.normalizeString(it.number)) }
            // each call also counts the calls grouped into it
            val counted = LinkedHashMap<String, Pair<List<RecentCall>, Int>>()
            for ((key, value) in grouped) {
                var count = 0
                for (call in value) count += call.groupedCallIds.size + 1
                counted[key] = Pair(value, count)
            }
            val topGroups = counted.values.sortedWith(CallCountComparator()).take(10)
            val newList = ArrayList<RecentCall>()
            for ((calls, _) in topGroups) newList.add(calls.maxByOrNull { it.date } ?: calls.first())
            return newList
        }
    }
}
