/*
 * Loads call-log rows whose number matches any of the given numbers, newest first, and marks each
 * row as blocked or not. The numbers are expanded into Hasher variants and turned into an OR of
 * LIKE clauses. The query runs through ContactCallHelper.queryWithCursor with a CallLogListMapper
 * that is given the results list and the SIM slot and colour maps. A missing app instance or a
 * missing call-log permission yields an empty list, and a query failure is logged while the
 * results list is still processed and returned.
 */
package calllog

import android.Manifest
import android.provider.CallLog

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvovo.phoneapp.AppClass

import calls.ContactCallHelper

import models.RecentCall

import app.util.CallPreferences
import app.util.Hasher

internal class CallLogsForNumbersLoader(
        private val repository: ContactCallRepository,
        private val numbers: List<String>,
        private val limit: Int,
        ) {
    fun load(): ArrayList<RecentCall> {
        val context = AppClass.instance ?: return ArrayList()
        
        if (!ContactCallHelper.hasPermission(context, Manifest.permission.READ_CALL_LOG))
            return ArrayList()
        
        val results = ArrayList<RecentCall>()
        
        // Process numbers for querying call logs
        val numbersForLogQuery = ArrayList<String>().apply {
            // Each number contributes itself plus its normalized and alternate variants when they
            // differ, so a number with two new variants adds three entries; distinct then drops
            // repeats shared across numbers.
            numbers.forEach { number ->
                val variations = ArrayList<String>()
                variations.add(number)
                
                // Add alternative forms of the number if they are not already present
                Hasher.normalizedVariant(number)?.let { if (!variations.contains(it)) variations.add(it) }
                Hasher.alternateVariant(number)?.let { if (!variations.contains(it)) variations.add(it) }
                
                addAll(variations)
            }
        }.distinct() // This removes any duplicate variations
        
        try {
            val selectionBuilder = StringBuilder()
            val selectionArgs = ArrayList<String>()

            // Build query matching any of the number variations
            if (numbersForLogQuery.isNotEmpty()) {
                // Three variants give "number LIKE ? OR number LIKE ? OR number LIKE ?" with args
                // such as "%x%", so a variant matches anywhere inside the stored number.
                numbersForLogQuery.forEachIndexed { i, _ ->
                    if (i > 0) selectionBuilder.append(" OR ")
                    selectionBuilder.append("number LIKE ?")
                }

                selectionArgs += numbersForLogQuery.map { "%$it%" }
            }
            
            // An empty numbers list leaves selection null, so the whole call log is read, limited
            // only by the order clause.
            val selection = if (numbersForLogQuery.isEmpty()) null else selectionBuilder.toString()
            val selectionA = selectionArgs.toTypedArray()
            
            /* ---------------- query Call-Log ---------------------------- */
            val order = "date DESC " +
                    when {
                        // A limit of -1 means 300 rows unless the unlimited preference is set, 0
                        // or more is used as given, and anything below -1 falls through to no
                        // limit.
                        limit == -1 && !CallPreferences.hasUnlimitedCallLog(context) -> "LIMIT 300"
                        limit > -1                                                   -> "LIMIT $limit"
                        else                                                         -> ""        // unlimited
                    }
            
            ContactCallHelper.queryWithCursor(
                context,
                CallLog.Calls.CONTENT_URI,
                arrayOf(
                    "_id", "number", "name", "photo_uri", "date", "duration",
                    "type", "countryiso", "subscription_id", "features"
                ),
                selection,
                selectionA,
                order,
                true,
                CallLogListMapper(
                    simSlotIndexes  = ContactCallHelper.getSimAccounts(context).associate { it.handle.id to it.slotIndex },
                    simColorIndexes = ContactCallHelper.getSimAccounts(context).associate { it.handle.id to it.color },
                    results         = results
                )
            )
            
        } catch (e: Exception) {
            // The failure is printed and sent to Crashlytics, and whatever results holds still
            // gets the blocked check below.
            e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
        }
        
        val contactList = ContactCallHelper.getBlockedNumbers(context)
        results.forEach { rc -> rc.isBlocked = ContactCallHelper.isBlockedNumber(context, rc.number, contactList) }
        
        return results
    }
}
