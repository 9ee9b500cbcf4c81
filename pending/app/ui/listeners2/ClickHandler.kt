package app.ui.listeners2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.SparseBooleanArray
import android.view.View
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.app.extensions.logEvent
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import com.zenvovo.phoneapp.ui.activities.pickers.ContactPickerActivity

class ClickHandler(private val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as ContactPickerActivity
                val resultIntent = Intent()
                val selectedContact = mutableListOf<Contact>()
                val deSelectedContact = mutableListOf<Contact>()
                val checkedItems: SparseBooleanArray = activity.contactAdapter.selectedItems
                for (i in 0 until checkedItems.size()) {
                    val key: Int = checkedItems.keyAt(i)
                    val value: Boolean = checkedItems.valueAt(i)
                    val contactObj = activity.contacts.find { it.id == key }
                    contactObj?.let {
                        if (value) {
                            selectedContact += it
                        } else {
                            deSelectedContact += it
                        }
                    }
                }
                resultIntent.putExtra("SELECTED_CONTACT", selectedContact as ArrayList<Contact>)
                resultIntent.putExtra("DE_SELECTED_CONTACT", deSelectedContact as ArrayList<Contact>)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            // the other kind (the feedback sheet's "leave a review") is inline in FeedbackSheet
        }
    }
}
