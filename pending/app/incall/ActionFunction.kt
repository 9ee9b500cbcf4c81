/*
 * Acts as a one-argument function chosen by an integer selector: selector 0 treats the target as
 * an InCallControlsFragment and uses the received Int as its root layout's bottom padding, while
 * other selectors just return Unit.
 */
package app.incall

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro
import no.CallStatusIntroAction
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener

class ActionFunction(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment2 = target as InCallControlsFragment
                val intValue = value as Int
                val rootLayout = fragment2.getBinding().rootLayout
                // The current left, top and right padding are passed back unchanged, so only the
                // bottom edge moves; a value of 48 gives a bottom padding of 48 pixels.
                rootLayout.setPadding(
                    rootLayout.getPaddingLeft(),
                    rootLayout.getPaddingTop(),
                    rootLayout.getPaddingRight(),
                    intValue
                )
                return Unit
            }
            // else: CallStatusIntro's logout dialog now lives in clicks/DialogSetup.kt.
            else -> return Unit
        }
    }
}
