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

    @JvmStatic
    fun getTelecomManager(context: Context): TelecomManager? =
        context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getVibrator(context: Context): android.os.Vibrator? =
        context.getSystemService(Context.VIBRATOR_SERVICE) as? android.os.Vibrator

    // A SIM account that can place calls: its handle, how many such accounts there are and its slot (1-based)
    data class CallRecord(val handle: PhoneAccountHandle, val count: Int, val simSlot: Int)

    // A SIM account as the call log shows it: its handle, slot (1-based), highlight colour and label
    data class SimAccount(val handle: PhoneAccountHandle, val slotIndex: Int, val color: Int, val label: String) :
        java.io.Serializable {
        // the phone account's id (what the call log stores as the call's account)
        val id: String get() = handle.id
    }

    // The phone's calling accounts: [findAccount] gives the account a number is to be called with
    class TelecomAccounts(private val context: Context) {
        private val telecom = context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager

        private val prefs = utils.ViewUtils.getPreferences(context)

        // null number: the default outgoing account (null when the user is asked each time): the SIM chosen in the
        // settings, else the phone's; a number: the account chosen for it (none is stored per number in this build)
        fun findAccount(number: String?): PhoneAccountHandle? {
            if (number != null) return null
            if (prefs.getBoolean("sim_ask_every_time", false)) return null
            prefs.getString("default_sim_account", null)?.let { id ->
                getSimAccounts(context).firstOrNull { it.id == id }?.let { return it.handle }
            }
            return try {
                telecom?.getDefaultOutgoingPhoneAccount(android.telecom.PhoneAccount.SCHEME_TEL)
            } catch (e: SecurityException) {
                null
            }
        }

        // Settings' "default SIM": ask for the SIM on every call
        fun setAskEveryTime(ask: Boolean) = prefs.edit().putBoolean("sim_ask_every_time", ask).apply()

        // Settings' "default SIM": the account calls go out through (null: none chosen); no per-number choice is kept
        fun setDefaultAccount(number: String?, account: PhoneAccountHandle?) {
            if (number == null) prefs.edit().putString("default_sim_account", account?.id).apply()
        }
    }

    // The default-SIM settings
    @JvmStatic
    fun getSimSettings(context: Context): TelecomAccounts = TelecomAccounts(context)

    // Whether there is a SIM to choose: more than one calling account
    @JvmStatic
    fun isSimSelectionEnabled(context: Context): Boolean = getSimAccounts(context).size > 1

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

    // The phone's Telecom service (call-capable SIM accounts, default outgoing account).
    @JvmStatic
    fun accountFor(context: Context): TelecomManager = context.getSystemService(TelecomManager::class.java)

    // Places a call to the number through Telecom; with several call-capable SIMs and no default one, asks which.
    @JvmStatic
    fun callNumber(activity: android.app.Activity, number: String) {
        launch(activity, android.content.Intent(), number) { account ->
            placeCall(activity, Uri.fromParts("tel", number, null), account)
        }
    }

    // Chooses the SIM for a call: the default outgoing account (the settings' default SIM, else the phone's), the only
    // one, or the user's pick from a dialog; then hands it to the callback (nothing happens when the user cancels).
    @JvmStatic
    fun launch(activity: android.app.Activity, intent: android.content.Intent, number: String,
               callback: (PhoneAccountHandle) -> Unit) {
        val telecom = accountFor(activity)
        if (!hasPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
            placeCall(activity, Uri.fromParts("tel", number, null), null)
            return
        }
        val default = telecomAccounts(activity).findAccount(null)
        val accounts = telecom.callCapablePhoneAccounts
        when {
            default != null -> callback(default)
            accounts.size == 1 -> callback(accounts[0])
            accounts.isEmpty() -> placeCall(activity, Uri.fromParts("tel", number, null), null)
            else -> {
                val labels = accounts.map { telecom.getPhoneAccount(it)?.label?.toString() ?: it.id }.toTypedArray()
                com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
                    .setTitle(com.zenvovo.phoneapp.R.string.set_calling_sim)
                    .setItems(labels as Array<CharSequence>) { _: android.content.DialogInterface, which: Int -> callback(accounts[which]) }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
    }

    // TelecomManager.placeCall with the chosen SIM (null: the system chooses); needs CALL_PHONE.
    @JvmStatic
    fun placeCall(context: Context, uri: Uri, account: PhoneAccountHandle?) {
        val extras = android.os.Bundle()
        if (account != null) extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, account)
        try {
            if (hasPermission(context, Manifest.permission.CALL_PHONE)) {
                accountFor(context).placeCall(uri, extras)
            } else {
                context.startActivity(android.content.Intent(android.content.Intent.ACTION_CALL, uri)
                    .putExtras(extras).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Placing the call failed", e)
        }
    }

    // Opens the messaging app on the number.
    @JvmStatic
    fun sendMessage(activity: android.app.Activity, number: String) {
        try {
            activity.startActivity(android.content.Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)))
        } catch (e: Exception) {
            Log.e(TAG, "No messaging app", e)
        }
    }

    // Opens the contact's details (ContactDetailActivity).
    @JvmStatic
    fun showContact(contact: com.zenvovo.phoneapp.modules.dialer.models.Contact, activity: android.app.Activity) =
        openContact(contact.contactId, activity)

    // The SIM accounts that can place calls with their colours and labels (empty without the phone-state permission)
    @JvmStatic
    fun getSimAccounts(context: Context): List<SimAccount> {
        val telecom = context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager ?: return emptyList()
        return getCallRecords(context).map { record ->
            val account = try {
                telecom.getPhoneAccount(record.handle)
            } catch (e: SecurityException) {
                null
            }
            SimAccount(
                record.handle,
                record.simSlot,
                account?.highlightColor ?: 0,
                account?.label?.toString() ?: "SIM ${record.simSlot}"
            )
        }
    }

    // Whether the number is in [blocked] (the blocked numbers as getBlockedNumbers lists them)
    @JvmStatic
    fun isBlockedNumber(context: Context, number: String, blocked: List<*>): Boolean {
        val key = Hasher.normalizeNumber(number)
        if (key.isEmpty()) return false
        return blocked.any { entry ->
            entry is ContactModel && (entry.number == number || Hasher.normalizeNumber(entry.number) == key ||
                entry.normalizedNumber == key || android.telephony.PhoneNumberUtils.compare(entry.number, number))
        }
    }

    // Whether the app may read the phone state (needed to know the SIM accounts)
    @JvmStatic
    fun hasPhoneAccess(context: Context): Boolean =
        hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)

    // The SIM accounts that can place calls
    @JvmStatic
    fun simCards(context: Context): List<SimAccount> = getSimAccounts(context)

    @JvmStatic
    fun telecomAccounts(context: Context): TelecomAccounts = TelecomAccounts(context)

    // Opens the contact's details (ContactDetailActivity)
    @JvmStatic
    fun openContact(contactId: Int, activity: android.app.Activity) {
        if (contactId < 0) return
        activity.startActivity(android.content.Intent(activity,
            com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity::class.java).putExtra("CONTACT_ID", contactId))
    }

    // Calls the number, through [account] when given (emergency numbers always go through the system)
    @JvmStatic
    fun placeCall(activity: android.app.Activity, number: String?, account: PhoneAccountHandle?, emergency: Boolean) {
        if (number.isNullOrEmpty()) return
        val uri = Uri.fromParts(android.telecom.PhoneAccount.SCHEME_TEL, number, null)
        if (!emergency) placeCall(activity, uri, account)
        else try {
            activity.startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, uri))
        } catch (e: Exception) {
            Log.e(TAG, "Calling $number failed", e)
        }
    }

    // Puts the number on the phone's blocked list
    @JvmStatic
    fun blockNumber(context: Context, number: String) {
        try {
            val values = android.content.ContentValues()
            values.put(android.provider.BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
            context.contentResolver.insert(android.provider.BlockedNumberContract.BlockedNumbers.CONTENT_URI, values)
        } catch (e: Exception) {
            Log.e(TAG, "Blocking $number failed", e)
        }
    }

    // The day a call (time in seconds) falls on, as the recents list heads it: today, yesterday or the date
    @JvmStatic
    fun getDateLabel(dateSeconds: Int, context: Context): String {
        val millis = dateSeconds * 1000L
        return when {
            android.text.format.DateUtils.isToday(millis) -> context.getString(com.zenvovo.phoneapp.R.string.today)
            android.text.format.DateUtils.isToday(millis + android.text.format.DateUtils.DAY_IN_MILLIS) ->
                context.getString(com.zenvovo.phoneapp.R.string.yesterday)
            else -> android.text.format.DateFormat.getMediumDateFormat(context).format(java.util.Date(millis))
        }
    }

    // Copies the number to the clipboard and says so
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("Phone number", text))
        android.widget.Toast.makeText(context, com.zenvovo.phoneapp.R.string.copied, android.widget.Toast.LENGTH_SHORT).show()
    }

    // Shares the contact as a vCard (ContactsContract.Contacts.CONTENT_VCARD_URI of its lookup key)
    @JvmStatic
    fun shareContact(contactId: Int, activity: android.app.Activity) {
        var lookupKey: String? = null
        queryWithCursor(
            activity, android.provider.ContactsContract.Contacts.CONTENT_URI,
            arrayOf(android.provider.ContactsContract.Contacts.LOOKUP_KEY),
            "${android.provider.ContactsContract.Contacts._ID} = ?", arrayOf(contactId.toString()), null, silent = true
        ) { cursor -> if (lookupKey == null) lookupKey = cursor.getString(0) }
        val key = lookupKey ?: return
        val uri = Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_VCARD_URI, key)
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType(android.provider.ContactsContract.Contacts.CONTENT_VCARD_TYPE)
            .putExtra(android.content.Intent.EXTRA_STREAM, uri)
            .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(android.content.Intent.createChooser(intent, null))
    }
}
