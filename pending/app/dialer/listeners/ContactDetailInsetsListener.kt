/*
 * Offsets topView, nestedScrollView and bottomView of the activity's binding by the inset
 * components it reads each time c is called, then returns g1_2.b.
 */
package app.dialer.listeners

import android.view.View
import app.util.dpToPx
import app.util.setViewMargins
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import t0.g1_2
import t0.t_2

internal class ContactDetailInsetsListener(
    private val activity: ContactDetailActivity
) : t_2 {
    override fun c(v: View, windowInsets: g1_2): g1_2 {
        val barInsets = windowInsets.a.f(7)
        val binding = activity.getBinding()
        binding.topView.setPadding(
            binding.topView.getPaddingLeft(),
            barInsets.b,
            binding.topView.getPaddingRight(),
            binding.topView.getPaddingBottom()
        )
        val nestedScrollView = binding.nestedScrollView
        val bottom = barInsets.d
        // The bottom padding is rebuilt from a fixed base on every call, so repeated calls don't
        // stack: with dpToPx(100) at 300 and d at 63 it is 363 each time.
        nestedScrollView.setPadding(
            nestedScrollView.getPaddingLeft(),
            nestedScrollView.getPaddingTop(),
            nestedScrollView.getPaddingRight(),
            dpToPx(100, activity) + bottom
        )
        setViewMargins(
            binding.bottomView, null, dpToPx(30, activity) + bottom, 55
        )
        return g1_2.b
    }
}
