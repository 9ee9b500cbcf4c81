/*
 * Runs when a layout is picked: it posts a row-selection update to the list, saves the layout id
 * under layout_answering, applies that id to the activity, logs a general and a per-layout event,
 * then requests an ad.
 */
package app.layout

import com.zenvovo.phoneapp.ui.activities.layout.LayoutActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils

class LayoutUpdateHandler(private val activity: LayoutActivity) : (Layout, Int, Int) -> Unit {
    override fun invoke(layout: Layout, oldPosition: Int, newPosition: Int) {
        with(activity) {
            // Posted, so the old and new positions are handled on a later UI-loop turn rather than
            // inside this callback.
            binding.recyclerView.post(LayoutSelectionRunnable(activity, oldPosition, newPosition))
            val prefs = preference()
            val newLayout = layout.id
            val editor = prefs.inner.edit()
            editor.putString("layout_answering", newLayout)
            editor.commit()
            editor.apply()
            applyLayout(newLayout)

            ViewUtils.logEvent(AnalyticsEvent("LAYOUT_UPDATED", 1))
            ViewUtils.logEvent(AnalyticsEvent("LAYOUT_UPDATED_$newLayout", 1))
        }

        activity.showAd(JoltConfigValues.getString("uq_layout_updated"), "FS_AD_CUSTOMIZATION_SCREEN")
    }
}
