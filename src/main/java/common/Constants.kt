package common

import android.content.Context
import android.view.View
import app.ui.fragment.AnalyticsEvent
import com.google.android.material.color.MaterialColors
import utils.ViewUtils

// Small helpers of the recents tab
object Constants {
    // A loading row of the recents list
    object LoadingRow

    @JvmStatic
    fun logEvent(event: AnalyticsEvent) = ViewUtils.logEvent(event)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // What the recents list shows until the call log has been read: loading rows
    @JvmStatic
    fun initialItems(): List<Any?> = List(8) { LoadingRow }

    // The screen's background colour (a swiped row is painted with it)
    @JvmStatic
    fun primaryBackground(context: Context): Int =
        MaterialColors.getColor(context, android.R.attr.colorBackground, 0)
}
