package app.handlers

import android.view.View
import biz.obretia.callingtunes.modules.dialer.activities.CallHistory
import calls.ContactCallHelper
import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer

class TaggedClickListener(
    private val target: Any,
    private val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> (target as BaseSheetFragment).listener?.onEndAcceptClicked()
            1 -> (target as CallHistory).run {
                ContactCallHelper.placeCall(
                    this, callLog?.number!!
                )
            }
            else -> (target as ActAudioTrimmer).finish()
        }
    }
}
