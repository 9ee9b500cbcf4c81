package calls

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.BlockedNumberContract.BlockedNumbers
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.calls.ContactModel
import app.util.Hasher

// The app's telephony and contacts helper: permissions, content queries, SIM accounts.
object ContactCallHelper {
    // Whether this app is the default phone app
    @JvmStatic
    fun isDefaultDialer(context: Context): Boolean =
        context.getSystemService(TelecomManager::class.java)?.defaultDialerPackage == context.packageName

    private const val TAG = "ContactCallHelper"

    // A SIM account that can place calls: its handle, how many such accounts there are and its slot (1-based)
    data class CallRecord(val recentCall: PhoneAccountHandle, val count: Int, val simSlot: Int)

    // The text without accents, for matching names typed without them
    @JvmStatic
    fun normalize(text: String?): String = Hasher.normalizeString(text.orEmpty())

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    // "?" once per value, for an "IN (...)" selection
    @JvmStatic
    fun placeholders(count: Int): List<String> = List(count) { "?" }

    @JvmStatic
    fun getNotificationManagerCompat(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)

    // Runs the query and calls [callback] with the cursor on each row
    @JvmStatic
    fun query(
        context: Context,
        uri: Uri,
        projection: Array<String>?,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = null,
        callback: Cursor.() -> Unit
    ) {
        queryWithCursor(context, uri, projection, selection, selectionArgs, sortOrder, false) { it.callback() }
    }

    // Runs the query and calls [callback] on each row; errors are logged unless [silent]
    @JvmStatic
    fun queryWithCursor(
        context: Context,
        uri: Uri,
        projection: Array<String>?,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = null,
        silent: Boolean = false,
        callback: (Cursor) -> Unit
    ) {
        try {
            context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
                while (cursor.moveToNext()) {
                    callback(cursor)
                }
            }
        } catch (e: Exception) {
            if (!silent) Log.e(TAG, "Query of $uri failed", e)
        }
    }

    // The SIM accounts that can place calls, in slot order (empty without the phone-state permission)
    @JvmStatic
    fun getCallRecords(context: Context): List<CallRecord> {
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) return emptyList()
        val telecom = context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager ?: return emptyList()
        val handles = try {
            telecom.callCapablePhoneAccounts
        } catch (e: SecurityException) {
            emptyList<PhoneAccountHandle>()
        }
        return handles.mapIndexed { index, handle -> CallRecord(handle, handles.size, index + 1) }
    }

    // The phone's blocked numbers (BlockedNumberContract; empty when the app may not read them)
    @JvmStatic
    fun getBlockedNumbers(context: Context): ArrayList<ContactModel> {
        val numbers = ArrayList<ContactModel>()
        val projection = arrayOf(
            BlockedNumbers.COLUMN_ID,
            BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
            BlockedNumbers.COLUMN_E164_NUMBER
        )
        queryWithCursor(context, BlockedNumbers.CONTENT_URI, projection) { cursor ->
            val number = cursor.getString(1) ?: return@queryWithCursor
            numbers.add(ContactModel(cursor.getLong(0), number, cursor.getString(2) ?: number))
        }
        return numbers
    }

    // Removes the number from the phone's blocked list
    @JvmStatic
    fun unblockNumber(context: Context, number: String) {
        try {
            context.contentResolver.delete(
                BlockedNumbers.CONTENT_URI,
                "${BlockedNumbers.COLUMN_ORIGINAL_NUMBER} = ?",
                arrayOf(number)
            )
        } catch (e: Exception) {
            Log.e(TAG, "Unblocking $number failed", e)
        }
    }
}
