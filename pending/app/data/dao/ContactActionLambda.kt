/*
 * Bundles three unrelated callbacks behind one function type and picks one by kind. Kind 0 inserts
 * a JoltNotes through the DAO's insert adapter on the given connection and returns the new row id.
 * Kind 1 reads the current call-log cursor row and adds a backup key for it to a shared set. Any
 * other kind applies the SIM choices held by a selection adapter when a dialog calls back. The
 * meanings of first and second change with kind, and both are cast unchecked.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection

import android.content.DialogInterface
import android.database.Cursor
import app.adapters.SimSelectionAdapter
import app.backup2.BackupManager

import app.data.util.CursorHelper
import calls.ContactCallHelper
import app.helpers.showToast
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity

class ContactActionLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val entitiesCopyList = first as JoltNotesDao_Impl
                val jNotes = second as JoltNotes
                val _db = p1 as SQLiteConnection
                // Only this branch returns a value, the id from insertAndReturnId; the other two
                // branches fall through to Unit.
                return entitiesCopyList.insertAdapter.insertAndReturnId(_db, jNotes)
            }
            1 -> {
                val keys = first as LinkedHashSet<String>
                val backupManager = second as BackupManager
                val cursor = p1 as Cursor

                // The row the cursor currently points at is read here; this branch never moves the
                // cursor, so the caller steps it and calls invoke once per row.
                val number = CursorHelper.getString(cursor, android.provider.CallLog.Calls.NUMBER)
                val date = CursorHelper.getLong(cursor, android.provider.CallLog.Calls.DATE)
                val duration = CursorHelper.getInt(cursor, android.provider.CallLog.Calls.DURATION)
                val type = CursorHelper.getInt(cursor, android.provider.CallLog.Calls.TYPE)
                val accountIdColumn = android.provider.CallLog.Calls.PHONE_ACCOUNT_ID
                val subscriptionId = CursorHelper.getString(cursor, accountIdColumn)

                // keys is a LinkedHashSet, so a row that yields a key already present adds
                // nothing, and the keys keep the order in which rows were read.
                keys.add(BackupManager.makeCallKey(number, date, duration, type, subscriptionId))
            }
            else -> {
                val adapter = first as SimSelectionAdapter
                val activity = second as ContactDetailActivity
                val dialogInterface = p1 as DialogInterface
                val selections = adapter.selections
                // When nothing was selected, no SIM is saved and no toast is shown.
                if (selections.isNotEmpty()) {
                    for ((contactNumber, selectedRecord) in selections) {
                        // A null selected record gives a null subscription id, and that null is
                        // passed unchanged to setSimForNumber.
                        val assignedSubId = selectedRecord?.subscriptionId
                        ContactCallHelper.getInstance(activity)
                            .setSimForNumber(contactNumber.number, assignedSubId)
                    }
                    showToast(activity, activity.getString(R.string.sim_selection_updated))
                }
            }
        }
        return Unit
    }
}
