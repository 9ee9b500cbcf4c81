/*
 * Sends one argument to one of four actions chosen by kind, casting the stored handler and the
 * argument to the types that action needs. Kind 2 returns a picked category to the calling
 * activity and closes it. Kind 0 turns the current call-log cursor row into a BackupCallLog and
 * appends it to a list. Kind 1 calls a note's contact, and every other kind cancels an audio
 * recording. A handler or argument of the wrong type for the kind throws ClassCastException.
 */
package app.backup2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.provider.CallLog
import app.contacts.callContact
import app.data.CursorHelper
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.model.backup.BackupCallLog
import com.zenvovo.phoneapp.data.model.notes.CallerInfo
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import com.zenvovo.phoneapp.ui.activities.pickers.CategoriePickerActivity
import com.zenvovo.phoneapp.ui.activities.trimmer.AudioRecorder

internal class MultiActionCallback(
    private val handler: Any,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            2 -> {
                val activity = (handler) as CategoriePickerActivity
                val of = p1 as Categories
                // The category travels under the CATEGORY extra, so the receiver must read that
                // key from the result intent.
                val resultIntent = Intent().apply {
                    putExtra("CATEGORY", of)
                }

                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            // Reads only the row the cursor is on now, so the cursor must be positioned before
            // each call. Every call appends one entry and does not check for duplicates.
            0 -> {
                (handler as ArrayList<BackupCallLog>).add(
                    BackupCallLog(
                        id = CursorHelper.readLong(p1 as Cursor, "_id"),
                        number = CursorHelper.readString(p1 as Cursor, CallLog.Calls.NUMBER),
                        name = CursorHelper.readString(p1 as Cursor, CallLog.Calls.CACHED_NAME),
                        photoUri = CursorHelper.readString(p1 as Cursor, CallLog.Calls.CACHED_PHOTO_URI),
                        date = CursorHelper.readTimestamp(p1 as Cursor, CallLog.Calls.DATE),
                        duration = CursorHelper.readLong(p1 as Cursor, CallLog.Calls.DURATION),
                        type = CursorHelper.readLong(p1 as Cursor, CallLog.Calls.TYPE),
                        subscriptionId = CursorHelper.readString(p1 as Cursor, CallLog.Calls.PHONE_ACCOUNT_ID),
                        features = CursorHelper.readLong(p1 as Cursor, CallLog.Calls.FEATURES)
                    )
                )
            }
            1 -> {
                val activity = (handler) as NotesActivity
                val callerInfo = p1  as CallerInfo

                callContact(callerInfo.contactId, activity)
            }
            else -> {
                // Any kind other than 0, 1 and 2 lands here, including the 3 passed by the exit
                // dialog's stop button.
                val recorder = (handler) as AudioRecorder
                val dialog = p1 as DialogInterface

                recorder.cancelRecording()
            }
        }
    }


}
