package notesui

import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity

// Implemented by the activity component (ActivityComponent.injectNotesActivity).
interface NotesActivityInjector {
    fun injectNotesActivity(notesActivity: NotesActivity)
}
