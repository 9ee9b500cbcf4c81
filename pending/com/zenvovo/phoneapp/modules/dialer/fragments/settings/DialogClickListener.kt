package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.content.DialogInterface
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import extensions.showIf

class DialogClickListener(val target: Any, val items: List<*>, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                JoltSettingsFragment.applySelectedLanguage(
                    target as JoltSettingsFragment,
                    items,
                    dialog,
                    which
                )
            }

            // 1: the call screen's reject-with-message branch now lives in MainCallActivity.onRejectWithMessageClicked.

            else -> {
                val activity = target as AddProfileActivity
                activity.ui.selectedAction.text = items[which] as CharSequence
                activity.ui.autorejectLayout.showIf(which == 0)
                activity.ui.ringingLayout.showIf(which == 1)
                activity.selectedActionType = if (which == 0) "action_reject" else "action_manage_ringing"
                activity.updateActionViews()
            }
        }
    }

}
