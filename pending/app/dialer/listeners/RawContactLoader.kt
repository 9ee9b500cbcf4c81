/*
 * Queries the data rows of one raw contact and hands the result list to a runnable on the
 * activity's UI thread. The query callback and that runnable share the same contactData list, so
 * whatever the callback adds is what the runnable reads.
 */
package app.dialer.listeners

import android.provider.ContactsContract
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import util.RawContactCallback
import ui.ContactListRunnable
import calls.ContactCallHelper
import kotlin.jvm.internal.y_2

class RawContactLoader(
    private val activity: ContactDetailActivity,
    private val rawContactId: Int
): Function0<Unit> {
    override fun invoke() {
        val contactData: ArrayList<Any?> = arrayListOf()
        // "account_type_and_data_set" is given as a raw column name because no constant is used
        // for it here.
        val projection = arrayOf(
            ContactsContract.Data._ID,
            ContactsContract.Data.DATA3,
            ContactsContract.Data.MIMETYPE,
            "account_type_and_data_set"
        )
        val holder = y_2()
        // Only rows whose raw contact id equals rawContactId match; the id goes in as a string
        // selection argument, not spliced into the SQL.
        ContactCallHelper.callContentResolverQueryAsync(activity, ContactsContract.Data.CONTENT_URI,
            projection,
            "${ContactsContract.Data.RAW_CONTACT_ID} = ?",
            arrayOf(rawContactId.toString()),
            null,
            true,
            RawContactCallback(holder, contactData))
        activity.runOnUiThread(ContactListRunnable(1, activity, contactData))
    }
}
