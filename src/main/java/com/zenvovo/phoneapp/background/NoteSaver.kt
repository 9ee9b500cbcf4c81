/*
 * Writes the given note back through the receiver's repository without changing any of its fields.
 */
package com.zenvovo.phoneapp.background

import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import kotlinx.coroutines.CoroutineScope

class NoteSaver(
    private val receiver: AlarmReceiver,
    private val notes: JoltNotes
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        receiver.notesRepo.updateNotes(notes)
    }
}
