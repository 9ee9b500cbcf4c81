/*
 * Sets the note's notified flag on the passed object itself and then persists it, so the caller's
 * copy changes as well.
 */
package com.zenvovo.phoneapp.background

import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import kotlinx.coroutines.CoroutineScope

class NotifiedMarker(
    private val receiver: AlarmReceiver,
    private val notes: JoltNotes
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        notes.notified = true
        receiver.notesRepo.updateNotes(notes)
    }
}
