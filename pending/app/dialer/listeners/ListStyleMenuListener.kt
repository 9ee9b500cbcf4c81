package app.dialer.listeners

import android.view.MenuItem
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import app.dialer.groupactions.DialogConfigAction
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import kotlin.jvm.internal.Ref
import dialogs.AlertDialogBuilder

class ListStyleMenuListener(private val activity: DialerActivityv2) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        ViewUtils.runInBackground(AnalyticsEvent("LIST_STYLE_DIALOG", 1))

        // holds the list style that the dialog starts from and updates
        val selectedStyle = Ref.ObjectRef<Any?>()
        selectedStyle.element = activity.joltPreference.getListStyle()
        val configAction = DialogConfigAction(2, activity, selectedStyle)

        AlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded).apply {
            alertDialogBuilder.mCancelable = false
            configAction(this)
        }.create().show()
        return true
    }
}
