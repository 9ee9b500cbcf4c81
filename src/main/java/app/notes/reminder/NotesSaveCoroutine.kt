/*
 * Saves the note held by NotesActivity through its view model's notesRepo when run as a suspending
 * block in a coroutine scope. For NOTE_ADD it copies the title and content text, marks reminders
 * as coming from reminders, and stores the id returned by addNotes, keeping the old id on null.
 * For any other action it first brings notesFrom and the notified flag in line with the reminder
 * time, then calls updateNotes.
 */
package app.notes.reminder

import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import kotlinx.coroutines.CoroutineScope

internal class NotesSaveCoroutine(
    private val activity: NotesActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.noteAction == "NOTE_ADD") {
            if (activity.note.isReminder()) {
                activity.note.notesFrom = "NOTE_FROM_REMINDER"
            }
            val viewModel = activity.viewModel
            activity.note.title = activity.getTitleText()
            activity.note.note = activity.getContentText()
            activity.note.id = viewModel.notesRepo.addNotes(activity.note) ?: activity.note.id
        } else {
            if (activity.note.isReminder() && activity.note.notesFrom == "NOTE_FROM_MANUAL") {
                activity.note.notesFrom = "NOTE_FROM_REMINDER"
            }
            // A reminder moved into the future has to fire again
            if (activity.note.isReminder() && activity.note.notified && activity.note.reminderTimeMillis > System.currentTimeMillis()) {
                activity.note.notified = false
            }
            // A reminder source with no positive reminder time falls back to manual, e.g.
            // reminderTimeMillis 0 gives NOTE_FROM_MANUAL.
            if (activity.note.notesFrom == "NOTE_FROM_REMINDER" && activity.note.reminderTimeMillis <= 0L) {
                activity.note.notesFrom = "NOTE_FROM_MANUAL"
            }
            val viewModel = activity.viewModel
            activity.note.title = activity.getTitleText()
            activity.note.note = activity.getContentText()
            viewModel.notesRepo.updateNotes(activity.note)
        }
    }
}
