/*
 * Dispatches a single-argument callback by kind. Kind 0 passes a cursor row and the target list to
 * RecentlyDeletedCallLogRepo.addDistinctCallLogId. Kind 1 reloads a group's contacts when a list
 * arrives. Kind 2 collects each phone row into a SparseArray keyed by raw_contact_id. Any other
 * kind throws IllegalArgumentException.
 */
package com.zenvovo.phoneapp.data.repo

import android.database.Cursor
import android.util.SparseArray
import androidx.sqlite.SQLiteConnection
import app.dialer.groupactions.ResultCallback
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import contacts.ContactNumber
import extensions.CursorValues
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener

class RepoDialogFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> RecentlyDeletedCallLogRepo.addDistinctCallLogId(
            target as ArrayList<Any?>,
            p1 as Cursor,
        )
        1 -> {
            val fragment = target as GroupDetailFragment
            // The list itself is ignored; its arrival only triggers the reload.
            p1 as List<*>?
            fragment.refreshContacts()
            Unit
        }

        2 -> {
            val array = target as SparseArray<ArrayList<ContactNumber>>
            val cursor = p1 as Cursor
            val rawContactId = CursorValues.getIntValue(cursor, "raw_contact_id")
            val number = CursorValues.getStringValue(cursor, "data1")
            val normalizedNumber = CursorValues.getStringValue(cursor, "data4")
            val type = CursorValues.getIntValue(cursor, "data2")
            val label = CursorValues.getStringValue(cursor, "data3")
            // Any non-zero is_primary counts as primary: 1 gives true and 0 gives false.
            val isPrimary = CursorValues.getIntValue(cursor, "is_primary") != 0
            // Buckets are created on first sight of each raw contact. For example, three rows with
            // raw_contact_id 7 end up in one list, in cursor order.
            if (array.get(rawContactId) == null) {
                array.put(rawContactId, ArrayList())
            }
            val phoneNumber = ContactNumber(number, type, label, normalizedNumber, isPrimary)
            array.get(rawContactId).add(phoneNumber)
            Unit
        }

        // kind 4 (VoicemailSetting's "turn voicemail off" dialog) is inline in VoicemailToggleListener
        else -> throw IllegalArgumentException("kind $kind")
    }
}
