/*
 * Moves entries from the system call log into a trash table held by the DAO, puts them back,
 * purges expired ones, and builds grouped rows for display. moveToTrash reads the selected rows
 * from the call log provider in batches of 30, saves snapshots through the DAO, and then deletes
 * the originals. restoreFromTrash writes snapshots back to the provider, skips any whose dedupe
 * key already exists there, and then removes them from trash. purgeExpiredTrash reads a retention
 * setting and drops older rows. Methods that need the provider return silently when
 * AppClass.instance is null or a call-log permission is missing.
 */
package com.zenvovo.phoneapp.data.repo

import android.Manifest
import android.content.ContentValues
import android.provider.CallLog
import android.telephony.PhoneNumberUtils
import models.RecentCall
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog
import com.zenvovo.phoneapp.data.model.backup.BackupDeletedCallLog
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import app.data.dao.RecentlyDeletedCallLogDao
import extensions.CursorUtils
import calls.ContactCallHelper
import phone.PhoneNumberHelper
import strings.StringUtils
import utils.ViewUtils

class RecentlyDeletedCallLogRepo(
    private val dao: RecentlyDeletedCallLogDao,
    private val settings: JoltPreference
) {
    companion object {
        /**
         * Equals 86,400,000. The L suffix makes the product Long, so a retention of 30 days gives
         * 2,592,000,000 without Int overflow.
         */
        private const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000L
    }

    suspend fun addDeletedLogs(logs: List<RecentlyDeletedCallLog>) {
        // An empty list returns before the DAO is called.
        if (logs.isEmpty()) return
        dao.insertAll(logs)
    }

    /**
     * Missed and rejected calls from one number share a group, and blocked calls get their own.
     * Every other type, such as incoming or outgoing, groups by the number alone. For example,
     * number "123" with MISSED_TYPE gives "123-missed-rejected".
     */
    private fun buildGroupKey(item: RecentlyDeletedCallLog): String {
        return when (item.type) {
            CallLog.Calls.MISSED_TYPE, CallLog.Calls.REJECTED_TYPE -> item.phoneNumber + "-missed-rejected"
            CallLog.Calls.BLOCKED_TYPE -> item.phoneNumber + "-blocked"
            else -> item.phoneNumber
        }
    }

    private fun buildCallLogDedupeKey(
        phoneNumber: String,
        callDateMillis: Long,
        duration: Int,
        type: Int,
        phoneAccountId: String
    ): String {
        // The number is cleaned and normalized so that formatting differences between the trash
        // copy and the provider row still produce the same key.
        val normalizedNumber = PhoneNumberUtils.normalizeNumber(PhoneNumberHelper.clean(phoneNumber))

        // Produces a key such as "5550100|1000|42|1|acct". Two rows match only when all five
        // fields are equal.
        return listOf(
            normalizedNumber,
            callDateMillis.toString(),
            duration.toString(),
            type.toString(),
            phoneAccountId
        ).joinToString("|")
    }

    /**
     * Collects the _ID of every call-log row, newest first, and hands them all to moveToTrash. The
     * permission checks come first so the query never runs without access.
     */
    suspend fun moveAllToTrash() {
        val context = AppClass.instance ?: return
        if (!ContactCallHelper.hasPermission(context, Manifest.permission.READ_CALL_LOG)) return
        if (!ContactCallHelper.hasPermission(context, Manifest.permission.WRITE_CALL_LOG)) return

        val logIdsToDelete = mutableListOf<Int>()

        ContactCallHelper.query(
            context = context,
            uri = CallLog.Calls.CONTENT_URI,
            projection = arrayOf(CallLog.Calls._ID),
            sortOrder = "${CallLog.Calls._ID} DESC"
        ) {
            val id = CursorUtils.getInt(this, CallLog.Calls._ID)
            logIdsToDelete.add(id)
        }

        moveToTrash(logIdsToDelete)
    }

    suspend fun moveToTrash(callLogIds: List<Int>) {
        val context = AppClass.instance ?: return
        if (!ContactCallHelper.hasPermission(context, Manifest.permission.READ_CALL_LOG)) return
        if (!ContactCallHelper.hasPermission(context, Manifest.permission.WRITE_CALL_LOG)) return
        if (callLogIds.isEmpty()) return

        // One timestamp is shared by the whole batch as deletedAtMillis, which is the age that the
        // retention purge works from.
        val now = System.currentTimeMillis()
        val logs = getCallLogsByIds(callLogIds, now)
        if (logs.isEmpty()) return

        // The trash copy is written before the provider rows are deleted. If the insert throws,
        // the originals stay in place. Ids that matched no provider row delete nothing.
        dao.insertAll(logs)
        deleteFromSystemCallLog(callLogIds)
    }

    suspend fun restoreFromTrash(trashIds: List<Int>) {
        val context = AppClass.instance ?: return
        // Only WRITE is checked here. Without READ, getExistingSystemCallLogKeys returns an empty
        // set, so no duplicate skipping happens.
        if (!ContactCallHelper.hasPermission(context, Manifest.permission.WRITE_CALL_LOG)) return
        if (trashIds.isEmpty()) return

        val items = dao.getByIds(trashIds)
        if (items.isEmpty()) return
        val existingKeys = getExistingSystemCallLogKeys()

        // The key set grows as items are restored, so two identical trash items in one call
        // restore only once.
        items.forEach { item ->
            val dedupeKey = buildCallLogDedupeKey(
                phoneNumber = item.phoneNumber,
                callDateMillis = item.callDateMillis,
                duration = item.duration,
                type = item.type,
                phoneAccountId = item.phoneAccountId
            )

            // Skip entries that already exist in the system call log
            if (!existingKeys.add(dedupeKey)) return@forEach

            val values = ContentValues().apply {
                put(CallLog.Calls.NUMBER, item.phoneNumber)
                put(CallLog.Calls.CACHED_NAME, item.cachedName)
                put(CallLog.Calls.CACHED_PHOTO_URI, item.cachedPhotoUri)
                put(CallLog.Calls.DATE, item.callDateMillis)
                put(CallLog.Calls.DURATION, item.duration)
                put(CallLog.Calls.TYPE, item.type)
                put(CallLog.Calls.PHONE_ACCOUNT_ID, item.phoneAccountId)
                put(CallLog.Calls.FEATURES, item.features)
                // Marks each restored call as already acknowledged.
                put(CallLog.Calls.NEW, 0)
            }

            context.contentResolver.insert(CallLog.Calls.CONTENT_URI, values)
        }

        // Removes every requested trash id, including items skipped as duplicates. Those items
        // therefore leave the trash without being re-inserted.
        dao.deleteByIds(trashIds)
    }

    suspend fun deleteTrashPermanently(trashIds: List<Int>) {
        if (trashIds.isEmpty()) return
        dao.deleteByIds(trashIds)
    }

    suspend fun purgeExpiredTrash() {
        // Expects either "never" or "<n>_days". A null value falls back to "30_days".
        val retention = settings.inner.getString("RECENT_TRASH_RETENTION", "30_days")
            ?: "30_days"
        if (retention == "never") return

        // "7_days" gives 7, which puts the cutoff 604,800,000 ms before now. Text that does not
        // parse, such as "week", falls back to 30.
        val retentionDays = retention.removeSuffix("_days").toIntOrNull() ?: 30
        val expiryThreshold = System.currentTimeMillis() - retentionDays * DAY_IN_MILLIS
        dao.deleteOlderThan(expiryThreshold)
    }

    suspend fun getGroupedDeletedLogs(): List<RecentCall> {
        // Call counts and SIM slots come from ContactCallHelper.getCallRecords, keyed by handle
        // id. Each trash row looks them up by its phoneAccountId.
        val ctx = AppClass.instance ?: return emptyList()
        val logs = dao.observeAll()
        if (logs.isEmpty()) return emptyList()

        val countMap = mutableMapOf<String, Int>()
        val slotMap = mutableMapOf<String, Int>()

        ContactCallHelper.getCallRecords(ctx).forEach { cc ->
            countMap[cc.handle.id] = cc.count
            slotMap[cc.handle.id] = cc.simSlot
        }

        val map = linkedMapOf<String, RecentCall>()
        logs.forEach { item ->
            val rc = RecentCall(
                id = item.trashId,
                number = item.phoneNumber,
                name = item.cachedName.ifEmpty { item.phoneNumber },
                photoUri = item.cachedPhotoUri,
                date = (item.callDateMillis / 1000L).toInt(),
                duration = item.duration,
                type = item.type,
                count = countMap[item.phoneAccountId] ?: -1,
                subId = null,
                simSlot = slotMap[item.phoneAccountId],
                inTrash = true
            )

            // The linked map keeps the order that observeAll returned. The first row for each key
            // becomes the shown entry, and later rows only add their trashId to its
            // groupedCallIds.
            val key = buildGroupKey(item)
            val existing = map[key]
            if (existing == null) {
                map[key] = rc
            } else {
                existing.groupedCallIds.add(item.trashId)
            }
        }

        return map.values.toList()
    }

    suspend fun getAllDeletedLogsSnapshot(): List<BackupDeletedCallLog> {
        // Copies every trash row for backup. The trashId is dropped, while originalCallLogId and
        // deletedAtMillis are kept.
        return dao.observeAll().map {
            BackupDeletedCallLog(
                it.originalCallLogId,
                it.phoneNumber,
                it.cachedName,
                it.cachedPhotoUri,
                it.callDateMillis,
                it.duration,
                it.type,
                it.phoneAccountId,
                it.features,
                it.deletedAtMillis
            )
        }
    }

    private fun deleteFromSystemCallLog(callLogIds: List<Int>) {
        val context = AppClass.instance ?: return
        ViewUtils.log("Call logs moved to trash $callLogIds")
        // Ids go in batches of 30 to keep each IN clause short. For example, 65 ids are sent as
        // batches of 30, 30 and 5, each with its own delete.
        callLogIds.chunked(30).forEach { ids ->
            val placeholders = StringUtils.join(ContactCallHelper.placeholders(ids.size), ',')
            val where = "${CallLog.Calls._ID} IN ($placeholders)"
            val args = ids.map { it.toString() }.toTypedArray()

            context.contentResolver.delete(
                CallLog.Calls.CONTENT_URI,
                where,
                args
            )
        }
    }

    /**
     * Uses the same 30-id batching as the delete. Ids with no provider row add nothing, so the
     * result can be shorter than the input, and rows come out in descending id order within each
     * batch.
     */
    private fun getCallLogsByIds(
        callLogIds: List<Int>,
        deletedAtMillis: Long
    ): List<RecentlyDeletedCallLog> {
        val context = AppClass.instance ?: return emptyList()
        val result = mutableListOf<RecentlyDeletedCallLog>()

        callLogIds.chunked(30).forEach { ids ->
            val placeholders = StringUtils.join(ContactCallHelper.placeholders(ids.size), ',')
            val where = "${CallLog.Calls._ID} IN ($placeholders)"
            val args = ids.map { it.toString() }.toTypedArray()

            ContactCallHelper.queryWithCursor(
                context = context,
                uri = CallLog.Calls.CONTENT_URI,
                projection = arrayOf(
                    CallLog.Calls._ID,
                    CallLog.Calls.NUMBER,
                    CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.CACHED_PHOTO_URI,
                    CallLog.Calls.DATE,
                    CallLog.Calls.DURATION,
                    CallLog.Calls.TYPE,
                    CallLog.Calls.PHONE_ACCOUNT_ID,
                    CallLog.Calls.FEATURES
                ),
                selection = where,
                selectionArgs = args,
                sortOrder = "${CallLog.Calls._ID} DESC",
                silent = true
            ) { cursor ->
                result.add(
                    RecentlyDeletedCallLog(
                        originalCallLogId = CursorUtils.getInt(cursor, CallLog.Calls._ID),
                        phoneNumber = CursorUtils.getString(cursor, CallLog.Calls.NUMBER),
                        cachedName = CursorUtils.getString(cursor, CallLog.Calls.CACHED_NAME),
                        cachedPhotoUri = CursorUtils.getString(cursor, CallLog.Calls.CACHED_PHOTO_URI),
                        callDateMillis = CursorUtils.getLong(cursor, CallLog.Calls.DATE),
                        duration = CursorUtils.getInt(cursor, CallLog.Calls.DURATION),
                        type = CursorUtils.getInt(cursor, CallLog.Calls.TYPE),
                        phoneAccountId = CursorUtils.getString(cursor, CallLog.Calls.PHONE_ACCOUNT_ID),
                        features = CursorUtils.getInt(cursor, CallLog.Calls.FEATURES),
                        deletedAtMillis = deletedAtMillis
                    )
                )
            }
        }

        return result
    }

    /**
     * Builds dedupe keys for the whole call log in the same format that restoreFromTrash computes.
     * The set is mutable because restoreFromTrash adds to it while restoring.
     */
    private fun getExistingSystemCallLogKeys(): MutableSet<String> {
        val context = AppClass.instance ?: return mutableSetOf()
        if (!ContactCallHelper.hasPermission(context, Manifest.permission.READ_CALL_LOG)) {
            return mutableSetOf()
        }

        val keys = mutableSetOf<String>()
        ContactCallHelper.query(
            context = context,
            uri = CallLog.Calls.CONTENT_URI,
            projection = arrayOf(
                CallLog.Calls.NUMBER,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION,
                CallLog.Calls.TYPE,
                CallLog.Calls.PHONE_ACCOUNT_ID
            ),
            sortOrder = "${CallLog.Calls.DATE} DESC"
        ) {
            keys.add(
                buildCallLogDedupeKey(
                    phoneNumber = CursorUtils.getString(this, CallLog.Calls.NUMBER),
                    callDateMillis = CursorUtils.getLong(this, CallLog.Calls.DATE),
                    duration = CursorUtils.getInt(this, CallLog.Calls.DURATION),
                    type = CursorUtils.getInt(this, CallLog.Calls.TYPE),
                    phoneAccountId = CursorUtils.getString(this, CallLog.Calls.PHONE_ACCOUNT_ID)
                )
            )
        }
        return keys
    }

}
