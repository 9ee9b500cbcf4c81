/*
 * Wraps saving a note as a suspend function over a coroutine scope; it hands the note to the notes
 * repository and returns whatever addNotes yields.
 */
package com.zenvovo.phoneapp.modules.incallui

import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import kotlinx.coroutines.CoroutineScope

class SaveNoteReminder(
    private val activity: MainCallActivity,
    private val data: JoltNotes,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        activity.dialerViewModel.value.notesRepo.addNotes(data)
}
