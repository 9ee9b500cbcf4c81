/*
 * Passes a delivered value to a target activity, chosen by an integer mode. Mode 0 treats the
 * target as a TroubleshootActivity and rebuilds its list, and any other mode does nothing.
 */
package app.ui.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.model.Videos
import com.zenvovo.phoneapp.ui.activities.TroubleshootActivity
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import app.util.ActivityUtils
import ui.base.BaseActivity

class ActivityResultHandler(
    val target: BaseActivity,
    val mode: Int
) : d.b_2<Any?> {
    /**
     * With mode 0, the target must really be a TroubleshootActivity and the value a non-null
     * Boolean. Otherwise a cast throws before populateList runs.
     */
    override fun a(value: Any?) {
        when (mode) {
            0 -> {
                (target as TroubleshootActivity).apply {
                    value as Boolean
                    populateList()
                }
            }

            // else: ViewCategories' Pexels-videos result now lives in ViewCategories (onVideosPicked).
        }
    }
}
