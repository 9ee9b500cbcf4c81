/*
 * Binds a JoltNotes into Room's update statement for jolt_notes_table, which finds the row by id
 * and overwrites every column. bind fills the fourteen placeholders of createQuery in order: the
 * thirteen SET values, then the id a second time for the WHERE clause.
 */
package app.data.dao

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter


import com.google.gson.Gson
import com.zenvovo.phoneapp.data.model.notes.CallerInfo
import com.zenvovo.phoneapp.data.model.notes.JoltNotes

class JoltNotesUpdateAdapter : EntityDeleteOrUpdateAdapter<JoltNotes>() {
    override fun bind(statement: SQLiteStatement, note: JoltNotes) {
        statement.bindLong(1, note.id.toLong())
        // A nullable text field that is null is bound as SQL NULL, not as empty text.
        if (note.title == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, note.title)
        }
        if (note.note == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, note.note)
        }
        if (note.notesFrom == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, note.notesFrom)
        }
        statement.bindLong(5, note.reminderTimeMillis)
        if (note.reminderType == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, note.reminderType)
        }
        if (note.reminderValue == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, note.reminderValue)
        }
        // The calls list is stored as a single JSON text column, and a new Gson is created for
        // every bind.
        val gson = Gson()
        val callsData: List<CallerInfo> = note.calls
        val callsString = gson.toJson(callsData)
        statement.bindText(8, callsString)
        statement.bindLong(9, note.callType.toLong())
        statement.bindLong(10, note.callTimeInMillis)
        statement.bindLong(11, note.createdOn)
        statement.bindLong(12, note.updatedOn)
        // The notified flag is stored as an integer, 1 for true and 0 for false.
        val _tmp = if (note.notified) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        // Placeholder 14 is the WHERE id and holds the same value as the SET id in placeholder 1,
        // so an update never changes a row's key; if no row has that id, the statement changes
        // nothing.
        statement.bindLong(14, note.id.toLong())
    }

    override fun createQuery(): String {
        // Under UPDATE OR ABORT, a constraint violation stops this statement and rolls back the
        // changes it has made.
        return "UPDATE OR ABORT `jolt_notes_table` SET `id` = ?,`title` = ?,`note` = ?,`notesFrom` = ?,`reminderTimeMillis` = ?,`reminderType` = ?,`reminderValue` = ?,`calls` = ?,`callType` = ?,`callTimeInMillis` = ?,`createdOn` = ?,`updatedOn` = ?,`notified` = ? WHERE `id` = ?"
    }
}
