/*
 * Handles a view click by logging a share-cancelled analytics event and then dismissing the
 * CallStatusShareBs sheet held in target, whatever value kind has.
 */
package app.call.answer

import android.view.View
import app.ui.fragment.AnalyticsEvent
import app.ui.sheets.CallStatusShareBs
import utils.ViewUtils

class ActionClickListener2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // 1: the video trimmer's branch now lives in ActVideoTrimmer.trimVideo
            else -> {
                (target as CallStatusShareBs).apply {
                    ViewUtils.logEvent(AnalyticsEvent("CS_SHARE_CANCELLED", 1))
                    dismiss()
                }
            }
        }
    }
}
