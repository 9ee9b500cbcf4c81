/*
 * Loads one note by id from the receiver's repository and returns it, or null when the repository
 * returns null.
 */
package com.zenvovo.phoneapp.background

import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import kotlinx.coroutines.CoroutineScope

class NoteFetcher(
    private val receiver: AlarmReceiver,
    private val noteId: Long
) : suspend (CoroutineScope) -> JoltNotes? {

    override suspend fun invoke(scope: CoroutineScope): JoltNotes? {
        return receiver.notesRepo.getNotesById(noteId)
    }
}
