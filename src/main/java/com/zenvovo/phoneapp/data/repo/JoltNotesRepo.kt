/*
 * Forwards notes reads and writes to a DAO, stamping timestamps on adds and updates and logging an
 * analytics event for adds, updates and deletes. Adds and updates reschedule reminders after the
 * DAO write, while reads and bulk restore pass straight through.
 */
package com.zenvovo.phoneapp.data.repo

import androidx.lifecycle.LiveData
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import app.data.dao.JoltNotesDao
import app.ui.fragment.AnalyticsEvent
import app.cache.ReminderScheduler
import utils.logEvent

class JoltNotesRepo(private val dao: JoltNotesDao) {

    val allNotes : LiveData<List<JoltNotes>?>?
        get() = dao?.notesTracker

    val allNotesInstantly : List<JoltNotes>?
        get() = dao?.allNotes

    suspend fun getAllReminderNotes(): List<JoltNotes>? {
        return dao?.fetchAllNotes()
    }

    suspend fun getNotesById(id: Long): JoltNotes? {
        return dao?.getNoteById(id)
    }

    suspend fun searchNotes(query: String): List<JoltNotes>? {
        return dao?.searchNotes(query)
    }

    suspend fun addNotes(notes: JoltNotes): Long? {
        logEvent(AnalyticsEvent("NR_ADDED", 1))
        notes.createdOn = System.currentTimeMillis()
        notes.updatedOn = System.currentTimeMillis()
        // The returned id is passed back to the caller.
        val id = dao?.insertNoteForId(notes)
        ReminderScheduler.scheduleReminder()
        return id
    }

    suspend fun deleteJoltNotes(notes: JoltNotes) {
        AnalyticsEvent("NR_DELETED", 1).execute()
        dao?.deleteNote(notes)
    }

    suspend fun deleteJoltNotes(notes: List<JoltNotes>) {
        AnalyticsEvent("NR_DELETED_MULTIPLE", 1).execute()
        dao?.deleteNotes(notes)
    }

    suspend fun updateNotes(notes: JoltNotes) {
        logEvent(AnalyticsEvent("NR_UPDATED", 1))
        // createdOn is left as it is, so only the update time changes.
        notes.updatedOn = System.currentTimeMillis()
        dao?.insertNote(notes)
        ReminderScheduler.scheduleReminder()
    }

    suspend fun restoreAddNotes(listNotes: List<JoltNotes>) {
        // Rows are inserted as given, with their timestamps unchanged, no event logged and no
        // reminder scheduled.
        dao?.insertNotes(listNotes)
    }
}
