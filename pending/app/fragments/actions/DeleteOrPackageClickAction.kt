package app.fragments.actions

import android.content.DialogInterface
import utils.ViewUtils
import app.ui.callbacks.ContactsBulkAction
import app.ui.fragment.AnalyticsEvent
import biz.obretia.ctunesdialer.fragments.ContactsFragment
import com.zenvovo.phoneapp.ui.activities.JoltProPackages

public class DeleteOrPackageClickAction(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val fragment = target as ContactsFragment
                arg as DialogInterface
                val manager = fragment.contactsHelper
                val contacts = fragment.contactsAdapter.getSelectedContacts()
                val onUpdate = ActionLambda(fragment, 0)
                ViewUtils.runInBackground(ContactsBulkAction(onUpdate, manager, contacts))
                return Unit
            }
            else -> {
                val activity = target as JoltProPackages
                val sku = arg as g7.l_2
                ViewUtils.runInBackground(AnalyticsEvent("PACK_CLICKED_" + sku.c, 1))
                activity.selectPackage(sku)
                return Unit
            }
        }
    }
}
