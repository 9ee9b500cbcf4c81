/*
 * Type 0 sets the bottom padding of SamsungAnswerFragment's fullLayout to 15 dp plus the Int it
 * receives, keeping the other three paddings; every other type throws IllegalArgumentException.
 */
package app.handlers

import app.util.dpToPx

class WindowInsetHandler(
    private val target: Any,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val fragment = target as SamsungAnswerFragment
                val binding = fragment.binding
                // The !! throws if the fragment's binding is null when this runs.
                val fullLayout = binding!!.fullLayout
                fullLayout.setPadding(
                    fullLayout.paddingLeft,
                    fullLayout.paddingTop,
                    fullLayout.paddingRight,
                    15.dpToPx(fragment.requireContext()) + (p1 as Int)
                )
            }
            // the other type (the referral dialog's continue) is in ReferralActivity.freeTrialDialog
            else -> throw IllegalArgumentException("type $type")
        }
}
}
