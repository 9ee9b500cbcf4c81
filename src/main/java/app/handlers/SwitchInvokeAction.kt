/*
 * Function1 whose invoke, for any selector value, casts p1 to String and passes it to
 * ContactCallHelper.placeCall with the ContactDetailActivity target.
 */
package app.handlers

import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import calls.ContactCallHelper

class SwitchInvokeAction(
    private val target: Any,
    private val selector: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (selector) {
            // selector 0 (SwipeUp's bottom inset) is inline in SwipeUp.onViewCreated
            else -> (target as ContactDetailActivity).run { ContactCallHelper.placeCall(this, (p1 as String), null, true) }
        }
    }
}
