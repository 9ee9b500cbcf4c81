package app.block

import android.content.DialogInterface
import calls.ContactCallHelper
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import utils.ViewUtils

// The block dialog's confirmation on the contact details: kind 1 puts every number of the contact on the phone's
// blocked list
class ContactBlockHandler(private val activity: ContactDetailActivity, private val kind: Int) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        if (kind != 1) return
        val numbers = activity.contact?.phoneNumbers?.map { it.number }?.filter { it.isNotEmpty() }.orEmpty()
        ViewUtils.runInBackground {
            numbers.forEach { ContactCallHelper.blockNumber(activity, it) }
            activity.runOnUiThread {
                if (numbers.isNotEmpty()) ViewUtils.showToast(activity, activity.getString(R.string.contact_blocked))
                activity.refreshContact()
            }
        }
    }
}
