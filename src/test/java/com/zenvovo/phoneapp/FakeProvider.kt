package com.zenvovo.phoneapp

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BlockedNumberContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import org.robolectric.Robolectric

// The system's contacts and call-log providers are the host's part: a test fills this table store in their place.
// Rows are kept per path; a query answers the asked columns, filtered by "column = ?" and "column IN (?, ...)"
// terms joined with AND.
class FakeProvider : ContentProvider() {
    val rows = LinkedHashMap<String, MutableList<MutableMap<String, Any?>>>()
    private var nextId = 1L

    override fun onCreate() = true

    // The groups' summary (groups with their member counts) reads the groups table
    private fun table(uri: Uri) = rows.getOrPut((uri.pathSegments.firstOrNull() ?: "").removeSuffix("_summary")) { ArrayList() }

    fun add(uri: Uri, vararg values: Pair<String, Any?>): Long {
        val id = nextId++
        table(uri).add(mutableMapOf<String, Any?>("_id" to id).apply { putAll(values) })
        return id
    }

    private fun matches(row: Map<String, Any?>, selection: String?, args: Array<out String>?): Boolean {
        if (selection.isNullOrBlank()) return true
        val terms = selection.split(Regex("(?i)\\s+AND\\s+"))
        var arg = 0
        return terms.all { term ->
            Regex("^(\\w+)\\s+IN\\s*\\(([?,\\s]*)\\)$", RegexOption.IGNORE_CASE).find(term.trim())?.let { m ->
                val values = (0 until m.groupValues[2].count { it == '?' }).map { args?.getOrNull(arg++) }
                return@all row[m.groupValues[1]]?.toString() in values
            }
            val m = Regex("^\\(?\\s*(\\w+)\\s*=\\s*\\?\\s*\\)?$").find(term.trim()) ?: return@all true
            row[m.groupValues[1]]?.toString() == args?.getOrNull(arg++)
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // a phone lookup (phone_lookup/<number>) answers the rows of that number only
        val lookup = uri.lastPathSegment?.takeIf { uri.pathSegments.size == 2 && uri.pathSegments[0] == "phone_lookup" }
        val found = table(uri).filter { matches(it, selection, args) &&
            (lookup == null || PhoneNumberUtils.compare(it[ContactsContract.PhoneLookup.NUMBER]?.toString(), lookup)) }
        val columns = projection ?: found.flatMap { it.keys }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { found.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = add(uri, *values!!.keySet().map { it to values.get(it) }.toTypedArray())
        return Uri.withAppendedPath(uri, id.toString())
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val before = table(uri).size
        table(uri).removeAll { matches(it, selection, args) }
        return before - table(uri).size
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val found = table(uri).filter { matches(it, selection, args) }
        found.forEach { row -> values!!.keySet().forEach { row[it] = values.get(it) } }
        return found.size
    }

    override fun getType(uri: Uri): String? = null

    // A contact with one phone number (a data row of the contacts provider)
    fun addContact(id: Int, name: String, number: String, starred: Boolean = false) = add(
        ContactsContract.Data.CONTENT_URI,
        ContactsContract.Data.CONTACT_ID to id, ContactsContract.Data.RAW_CONTACT_ID to id,
        ContactsContract.Data.DISPLAY_NAME to name, ContactsContract.Data.DISPLAY_NAME_ALTERNATIVE to name.split(" ").reversed().joinToString(", "),
        ContactsContract.Data.MIMETYPE to ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
        ContactsContract.Data.DATA1 to number, ContactsContract.Data.DATA2 to 2, ContactsContract.Contacts.STARRED to if (starred) 1 else 0,
    )

    companion object {
        fun contacts(): FakeProvider = Robolectric.setupContentProvider(FakeProvider::class.java, ContactsContract.AUTHORITY)
        fun blocked(): FakeProvider = Robolectric.setupContentProvider(FakeProvider::class.java, BlockedNumberContract.AUTHORITY)
        fun callLog(): FakeProvider = Robolectric.setupContentProvider(FakeProvider::class.java, CallLog.AUTHORITY)
    }
}
