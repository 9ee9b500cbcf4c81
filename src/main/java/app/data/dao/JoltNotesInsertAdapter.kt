package app.data.dao

import androidx.room.g_2
import app.data.db.RoomStatement
import com.google.gson.Gson
import com.zenvovo.phoneapp.data.model.notes.CallerInfo
import com.zenvovo.phoneapp.data.model.notes.JoltNotes

class JoltNotesInsertAdapter(kind: Int) : g_2<JoltNotes>(kind) {
    override fun j(statement: RoomStatement, note: JoltNotes) {
        statement.bindLong(1, note.id.toLong())
        if (note.title == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, note.title)
        }
        if (note.note == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, note.note)
        }
        if (note.notesFrom == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, note.notesFrom)
        }
        statement.bindLong(5, note.reminderTimeMillis)
        if (note.reminderType == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, note.reminderType)
        }
        if (note.reminderValue == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, note.reminderValue)
        }
        val gson = Gson()
        val callsData: List<CallerInfo> = note.calls
        val callsString = gson.toJson(callsData)
        statement.bindString(8, callsString)
        statement.bindLong(9, note.callType.toLong())
        statement.bindLong(10, note.callTimeInMillis)
        statement.bindLong(11, note.createdOn)
        statement.bindLong(12, note.updatedOn)
        val _tmp = if (note.notified) 1 else 0
        statement.bindLong(13, _tmp.toLong())
    }

    override fun l(): String {
        return "INSERT OR REPLACE INTO `jolt_notes_table` (`id`,`title`,`note`,`notesFrom`,`reminderTimeMillis`,`reminderType`,`reminderValue`,`calls`,`callType`,`callTimeInMillis`,`createdOn`,`updatedOn`,`notified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
    }
}
