package app.dialer.listeners

import android.view.View
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.getCallFilters
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import dialogs.AlertDialogBuilder
import app.filter.ContactFilterController
import app.aftercall2.VoicemailFragment

class DialerClickListener(private val target: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                with(target as DialerActivityv2) {
                    if (currentDestinationId == R.id.nav_recents) {
                        val callFilters = getCallFilters()

                        val listener = CallsFilterDialogBuilder(
                            this@with,
                            callFilters.map { getString(it.title) }.toTypedArray(),
                            callFilters
                        )

                        AlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded).apply {
                            alertDialogBuilder.mCancelable = false
                            listener(this)
                        }.create().show()
                    }
                    else{
                        ContactFilterController(
                            this,
                            joltPreference,
                            contactsHelper,
                            DialerActionHandler(this, 0)
                        )
                    }
                }
            }
            else -> {
                (target as VoicemailFragment).cancelAutoRedial()
            }
        }
    }
}
