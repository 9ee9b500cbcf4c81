/*
 * Builds the recent-calls list from the call log, newest first, applying the user's call-type
 * filter and grouping preferences. Rows go to a CallLogRowMapper that shares the grouped map, the
 * ungrouped list, the name cache and the grouping flag with this method. Afterwards the ungrouped
 * list, which falls back to the grouped values, is flagged for blocked numbers and, depending on a
 * preference, stripped of them. A missing app instance or permission returns an empty list.
 */
package calllog

import android.Manifest
import android.provider.CallLog

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvovo.phoneapp.AppClass

import calls.ContactCallHelper

import kotlin.jvm.internal.Ref

import models.RecentCall

import app.util.CallPreferences

internal class ContactCallLogsLoader(
        private val repository: ContactCallRepository,
        ) {
    fun load(): ArrayList<RecentCall> {
        val prefs = repository.helper.settings
        val context = AppClass.instance ?: return ArrayList()
        
        if (!ContactCallHelper.hasPermission(context, Manifest.permission.READ_CALL_LOG))
            return ArrayList()
        
        val groupBy    = prefs.sharedPreferences.getString("RECENT_CALLS_GRP_BY", "GRP_BY_DATE") ?: "GRP_BY_DATE"
        val groupMissed = prefs.sharedPreferences.getBoolean("GROUP_MISSED_CALLS", false)
        val groupedCalls  = LinkedHashMap<String, RecentCall>()
        val ungroupedCalls = ArrayList<RecentCall>()
        val contactNameCache = HashMap<Pair<String, String>, String>()
        // Grouping is on for every group-by value except GRP_BY_NONE, and BooleanRef is a mutable
        // holder, so the mapper works on the same flag rather than a copy.
        val groupingEnabled  = Ref.BooleanRef().apply { element = groupBy != "GRP_BY_NONE" }
        val countEnabled = prefs.sharedPreferences.getBoolean("CALLS_COUNTER", false)
        
        try {
            /* ---------- selection -------------------------------------- */
            val selectionPieces = ArrayList<String>()
            val selectionArgs   = ArrayList<String>()
            
            val wantedType = prefs.getCallTypeFilter()   // -1 = no filter
            if (wantedType != -1) {
                selectionPieces += "type = ?"
                selectionArgs += wantedType.toString()
            }
            
            // The prefix is stripped afterwards: one piece gives " AND type = ?" and then "type =
            // ?", while no pieces give " AND " and then "", which takeIf below turns into a null
            // selection.
            val selection = selectionPieces.joinToString(
                prefix    = " AND ",
                separator = " AND ",
                postfix   = "",
                transform = { it }
            ).removePrefix(" AND ")                // drop the leading " AND "
            
            // Both maps are keyed by the SIM account handle id, one giving the slot index and the
            // other the colour.
            val simSlotIndexes = LinkedHashMap<String, Int>()
            val simColorIndexes = LinkedHashMap<String, Int>()
            for (sim in ContactCallHelper.getSimAccounts(context)) {
                simSlotIndexes[sim.handle.id] = sim.slotIndex
                simColorIndexes[sim.handle.id] = sim.color
            }
            
            /* -----------------------------------------------------------
             * query Call-Log
             * --------------------------------------------------------- */
            val order = "date DESC " + if (CallPreferences.hasUnlimitedCallLog(context)) "" else "LIMIT 300"
            
            // Unlike the per-number loader, this query also reads the new and is_read columns, and
            // it caps the result at 300 rows unless the unlimited preference is set.
            ContactCallHelper.queryWithCursor(
                context,
                CallLog.Calls.CONTENT_URI,
                arrayOf(
                    "_id", "number", "name", "photo_uri", "date", "duration",
                    "type", "new", "is_read", "countryiso", "subscription_id",
                    "features"
                ),
                selection.takeIf { it.isNotEmpty() },
                selectionArgs.toTypedArray(),
                order,
                true,
                CallLogRowMapper(
                    simSlotIndexes,
                    simColorIndexes,
                    countEnabled,
                    groupingEnabled,
                    contactNameCache,
                    groupBy,
                    groupMissed,
                    groupedCalls,
                    ungroupedCalls
                )
            )
            
            // When the mapper leaves the ungrouped list empty, the grouped calls are used instead,
            // in the map's insertion order.
            if (ungroupedCalls.isEmpty())
                ungroupedCalls.addAll(groupedCalls.values)
            
        } catch (e: Exception) {
            e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
        }
        
        val contactList = ContactCallHelper.getBlockedNumbers(context)
        ungroupedCalls.forEach { call -> call.isBlocked = ContactCallHelper.isBlockedNumber(context, call.number, contactList) }
        
        // Blocked calls stay by default; only an explicit false removes every call that
        // ContactLookupMapper reports as blocked.
        if (!prefs.sharedPreferences.getBoolean("BLOCKED_CALLS_IN_RECENT", true))
            ungroupedCalls.removeAll(ContactLookupMapper(context, contactList))
        
        return ungroupedCalls
    }
}
