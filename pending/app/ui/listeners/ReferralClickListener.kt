/*
 * Routes a plans-screen click to selectPlan(1, true) on JoltProPackages in mode 0.
 */
package app.ui.listeners

import android.view.View
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import ui.base.BaseActivity

class ReferralClickListener(private val target: BaseActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any mode other than 0 throws IllegalArgumentException, and a target that is not
        // JoltProPackages fails the cast.
        when(mode) {
            0 -> {
                val jp = target as JoltProPackages
                jp.selectPlan(1, true)
            }
            // the other mode (the drawer's referral item) is in DialerActivityv2.onDrawerItemSelected
            else -> throw IllegalArgumentException("mode $mode")
        }
    }
}
