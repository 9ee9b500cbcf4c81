package calllog

import android.Manifest
import android.provider.CallLog
import android.text.format.DateFormat
import app.util.Hasher
import calls.ContactCallHelper
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import extensions.CursorUtils
import models.RecentCall

// Reads the system call log for the recents list.
class CallStatusRepoHelper(private val preferences: JoltPreference) {

    // The call log, newest first; calls with one number on one day are grouped into one row
    // (missed/rejected and blocked calls form their own groups)
    fun getRecentCalls(): List<RecentCall> {
        val context = AppClass.instance ?: return emptyList()
        if (!ContactCallHelper.hasPermission(context, Manifest.permission.READ_CALL_LOG)) return emptyList()
        val sims = ContactCallHelper.getCallRecords(context).associateBy { it.recentCall.id }
        val grouped = LinkedHashMap<String, RecentCall>()
        ContactCallHelper.query(
            context = context,
            uri = CallLog.Calls.CONTENT_URI,
            projection = arrayOf(
                CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.CACHED_PHOTO_URI,
                CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.PHONE_ACCOUNT_ID
            ),
            sortOrder = "${CallLog.Calls.DATE} DESC"
        ) {
            val id = CursorUtils.getInt(this, CallLog.Calls._ID)
            val number = CursorUtils.getString(this, CallLog.Calls.NUMBER)
            val dateMillis = CursorUtils.getLong(this, CallLog.Calls.DATE)
            val type = CursorUtils.getInt(this, CallLog.Calls.TYPE)
            val accountId = CursorUtils.getString(this, CallLog.Calls.PHONE_ACCOUNT_ID)
            val sim = sims[accountId]
            val call = RecentCall(
                id = id,
                number = number,
                name = CursorUtils.getString(this, CallLog.Calls.CACHED_NAME).ifEmpty { number },
                photoUri = CursorUtils.getString(this, CallLog.Calls.CACHED_PHOTO_URI),
                date = (dateMillis / 1000L).toInt(),
                duration = CursorUtils.getInt(this, CallLog.Calls.DURATION),
                type = type,
                count = sim?.count ?: -1,
                subId = accountId.ifEmpty { null },
                simSlot = sim?.simSlot
            )
            var key = DateFormat.format("dd MMM yyyy", dateMillis).toString() + "-" + Hasher.normalizeNumber(number)
            when (type) {
                CallLog.Calls.MISSED_TYPE, CallLog.Calls.REJECTED_TYPE -> key += "-missed-rejected"
                CallLog.Calls.BLOCKED_TYPE -> key += "-blocked"
            }
            val existing = grouped[key]
            if (existing == null) grouped[key] = call else existing.groupedCallIds.add(id)
        }
        return grouped.values.toList()
    }
}
