package notifications

import android.Manifest
import android.content.Context
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import android.telecom.TelecomManager
import app.incallui.callbacks.MissedCall
import calls.ContactCallHelper

// The call log and contacts as the missed-call notification reads them: the new calls of a type and the caller of
// a number.
class CallLogManager private constructor(private val context: Context) {

    // A call of the call log (number, how it was presented, its country and time)
    class CallLogEntry(
        @JvmField val number: String,
        @JvmField val presentation: Int,
        @JvmField val countryIso: String?,
        @JvmField val timestamp: Long
    )

    @JvmField
    val callLogQuery = CallLogQuery()

    inner class CallLogQuery {
        // The new (not yet seen) calls of [type], newest first; null without the call-log permission
        fun getCalls(type: Int): ArrayList<CallLogEntry>? {
            if (!ContactCallHelper.hasPermission(context, Manifest.permission.READ_CALL_LOG)) return null
            val calls = ArrayList<CallLogEntry>()
            ContactCallHelper.queryWithCursor(
                context, CallLog.Calls.CONTENT_URI,
                arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.NUMBER_PRESENTATION, CallLog.Calls.COUNTRY_ISO, CallLog.Calls.DATE),
                "${CallLog.Calls.NEW} = 1 AND ${CallLog.Calls.TYPE} = ?", arrayOf(type.toString()),
                "${CallLog.Calls.DATE} DESC", silent = true
            ) { cursor ->
                calls.add(CallLogEntry(cursor.getString(0).orEmpty(), cursor.getInt(1), cursor.getString(2), cursor.getLong(3)))
            }
            return calls
        }
    }

    // The saved contact of the number, else the number itself (or "private number" when it was withheld)
    fun getContactInfo(presentation: Int, number: String?, countryIso: String?): MissedCall {
        if (presentation != TelecomManager.PRESENTATION_ALLOWED || number.isNullOrEmpty()) {
            return MissedCall(context.getString(com.zenvovo.phoneapp.R.string.handle_restricted), null, 0L)
        }
        var found: MissedCall? = null
        if (ContactCallHelper.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            ContactCallHelper.queryWithCursor(
                context, Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI), silent = true
            ) { cursor -> if (found == null) found = MissedCall(cursor.getString(0) ?: number, cursor.getString(1), 0L) }
        }
        return found ?: MissedCall(number, null, 0L)
    }

    companion object {
        private var instance: CallLogManager? = null

        @JvmStatic
        fun getInstance(context: Context): CallLogManager =
            instance ?: CallLogManager(context.applicationContext).also { instance = it }
    }
}
