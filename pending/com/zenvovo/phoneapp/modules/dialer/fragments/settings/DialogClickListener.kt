package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.content.DialogInterface
import callmanager.CallManagerHelper
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import com.zenvovo.phoneapp.modules.incallui.CallItem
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

            1 -> {
                val callItem = target as CallItem
                val replies = items as ArrayList<*>
                val callManager = CallManagerHelper.getInstance()
                val callId = callItem.callId
                val message = replies[which] as String
                val call = callManager.getCall(callId)
                if (call != null) {
                    call.reject(true, message)
                    callManager.updateCallStatus(false)
                } else {
                    qx.a_2.a.c("error rejectCall, call not in call list: %s", callId)
                }
            }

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
