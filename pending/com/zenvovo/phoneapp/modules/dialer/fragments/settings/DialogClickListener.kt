package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.content.DialogInterface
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

            // else (AddProfileActivity's action choice) is app.welvitro.ui.ProfileActionChoiceListener
        }
    }

}
