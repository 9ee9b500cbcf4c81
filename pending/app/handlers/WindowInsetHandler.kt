package app.handlers

import app.util.dpToPx
import app.util.restartApp
import com.zenvovo.phoneapp.ui.activities.referral.ReferralActivity

class WindowInsetHandler(
    private val target: Any,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val fragment = target as SmsRetrieverSuccessListener
                val binding = fragment.binding
                val fullLayout = binding!!.fullLayout
                fullLayout.setPadding(
                    fullLayout.paddingLeft,
                    fullLayout.paddingTop,
                    fullLayout.paddingRight,
                    15.dpToPx(fragment.requireContext()) + (p1 as Int)
                )
            }
            else -> {
                (target as ReferralActivity).restartApp(3)
            }
        }
}
}
