/*
 * Click listener that closes the DialerActivityv2 drawer if it is open, then opens
 * CustomizeCallScreenPage. Every click does this, whatever its kind. The target must be a
 * DialerActivityv2, or the cast throws.
 */
package app.dialer.actions

import android.content.Intent
import android.view.View
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.CustomizeCallScreenPage

class DialerClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // kind 0 (the dial pad's search button) is an inline lambda in DialerFragment
        handle1(v)
    }

    private fun handle1(v: View) {
        val activity = target as DialerActivityv2
        val intent = Intent(activity, CustomizeCallScreenPage::class.java)
        activity.closeDrawerIfOpen()
        activity.startActivity(intent)
    }
}
