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
                rootLayout.setPadding(
                    rootLayout.getPaddingLeft(),
                    rootLayout.getPaddingTop(),
                    rootLayout.getPaddingRight(),
                    intValue
                )
                return Unit
            }
            else -> {
                val intro = target as CallStatusIntro
                val builder = value as lf.b_2
                val index = CallStatusIntro.INITIAL_INDEX
                val number = intro.bitmapPicker().getNumber()
                builder.q(number ?: "")
                // Dialog message
                builder.a.f = intro.getString(R.string.do_you_want_to_logout_from_this_number_for_call_status)
                val it = intro.getString(R.string.logout)
                val logoutAction = CallStatusIntroAction(intro, 0)
                builder.n(it, MainThreadAltClickListener(logoutAction))
                val it2 = intro.getString(R.string.cancel)
                DialogButtonHelper.setButtonListener(DialogStrings.createDialogButton(it2, "getString(...)"), builder, it2)
                return Unit
            }
        }
    }
}
