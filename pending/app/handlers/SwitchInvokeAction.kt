package app.handlers

import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import com.zenvovo.phoneapp.modules.dialer.fragments.answeringpackage.SwipeUp
import app.util.dpToPx
import calls.ContactCallHelper

class SwitchInvokeAction(
    private val target: Any,
    private val selector: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> (target as SwipeUp).apply {
                val params = binding!!.fullLayout
                params.setPadding(
                    params.paddingLeft,
                    params.paddingTop,
                    params.paddingRight,
                    (p1 as Int) + dpToPx(15, requireContext())
                )
            }
            else -> (target as ContactDetailActivity).run { ContactCallHelper.placeCall(this, (p1 as String), null, true) }
        }
    }
}
