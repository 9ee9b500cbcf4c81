package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.content.DialogInterface
import t4.p0_2

class ActionFunction(val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {

            0 -> {
                return AutoRedialSetting.onRedialDialogClosed(p1 as DialogInterface)
            }

            else -> {
                return Unit
            }
        }
    }
}
