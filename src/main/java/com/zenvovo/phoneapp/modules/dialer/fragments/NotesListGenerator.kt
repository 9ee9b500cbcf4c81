package com.zenvovo.phoneapp.modules.dialer.fragments

import android.content.Context
import android.text.format.DateUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import java.text.DateFormat
import java.util.Date

// Builds the notes tab's list: upcoming reminders first, then the other notes newest first, each part under a
// header (a String) that NotesAdapter shows as a section title.
object NotesListGenerator {
    fun generate(context: Context, notes: List<JoltNotes>): List<Any> {
        val now = System.currentTimeMillis()
        val (upcoming, others) = notes.partition { it.isReminder() && it.reminderTimeMillis > now }
        val items = ArrayList<Any>()
        if (upcoming.isNotEmpty()) {
            items.add(context.getString(R.string.upcoming_reminders))
            items.addAll(upcoming.sortedBy { it.reminderTimeMillis })
        }
        var lastHeader: String? = null
        for (note in others.sortedByDescending { it.getTimeToShow() }) {
            val time = note.getTimeToShow()
            val header = when {
                DateUtils.isToday(time) -> context.getString(R.string.today)
                DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS) -> context.getString(R.string.yesterday)
                else -> DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(time))
            }
            if (header != lastHeader) {
                items.add(header)
                lastHeader = header
            }
            items.add(note)
        }
        return items
    }
}
