/*
 * Turns one cursor row at a time into an entry of a shared collection, with kind choosing the
 * behaviour. Kind 0 passes the row to RecentlyDeletedCallLogRepo.addDeduplicatedWrapperItem,
 * together with the LinkedHashSet and the repo. Any other kind groups already known contacts in a
 * SparseArray keyed by the row's contact_id.
 */
package com.zenvovo.phoneapp.data.repo

import android.database.Cursor
import android.util.SparseArray
import models.SortableContact
import extensions.CursorValues
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.LinkedHashSet

class CursorMergeFunction(val collection: AbstractCollection<*>, val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> RecentlyDeletedCallLogRepo.addDeduplicatedWrapperItem(
            collection as LinkedHashSet<Any?>,
            target as RecentlyDeletedCallLogRepo,
            p1 as Cursor
        )
        else -> {
            val known = collection as ArrayList<SortableContact>
            val byContact = target as SparseArray<ArrayList<SortableContact>>
            val cursor = p1 as Cursor
            val contactId = CursorValues.getIntValue(cursor, "contact_id")
            val rowId = CursorValues.getLongValue(cursor, "data1")
            // Only a row whose data1 value equals the id of an already known SortableContact with
            // a non-null name is kept. Any other row is dropped without error.
            val match = known.firstOrNull { it.id == rowId }
            if (match != null) {
                val name = match.name
                if (name != null) {
                    val entry = SortableContact(rowId, name)
                    // The bucket is created the first time a contact_id is seen, so the non-null
                    // assertion below always holds.
                    if (byContact.get(contactId) == null) {
                        byContact.put(contactId, ArrayList())
                    }
                    byContact.get(contactId)!!.add(entry)
                }
            }
            Unit
        }
    }
}
