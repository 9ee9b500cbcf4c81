/*
 * In mode 0, calls selectPlan(0, true) on JoltProPackages; in any other mode the click does
 * nothing.
 */
package app.ui.listeners

import android.view.View
import com.zenvovo.phoneapp.ui.activities.JoltProPackages

class ResetSearchClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val jp = target as JoltProPackages
                jp.selectPlan(0, true)
            }
        }
    }
}
