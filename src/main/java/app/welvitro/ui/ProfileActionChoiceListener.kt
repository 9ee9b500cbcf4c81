package app.welvitro.ui

import android.content.DialogInterface
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import utils.showIf

// The add-profile screen's action choice (the settings lambda group DialogClickListener's AddProfileActivity branch):
// reject calls (with its callers and message) or manage their ringing.
class ProfileActionChoiceListener(val activity: AddProfileActivity, val items: List<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.ui.selectAction.text = items[which] as CharSequence
        activity.ui.autorejectLayout.showIf(which == 0)
        activity.ui.ringingLayout.showIf(which == 1)
        activity.action = if (which == 0) "action_reject" else "action_manage_ringing"
        activity.refreshIssues()
    }
}
