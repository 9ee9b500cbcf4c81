package app.dialer.actions

import android.content.Intent
import android.view.View
import utils.ViewUtils
import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.CustomizeCallScreenPage

class DialerClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> handle0(v)
            else -> handle1(v)
        }
    }

    private fun handle0(v: View) {
        val fragment = target as DialerFragment
        fragment.binding.digitsInput.setText(null)
        val activity = fragment.activity
        if (activity is DialerActivityv2) {
            val overlay = activity.supportFragmentManager.findFragmentByTag("dialer_overlay")
            if (overlay != null) {
                activity.supportFragmentManager.beginTransaction().remove(overlay).commit()
            }
            ViewUtils.hideKeyboard(activity.binding.dialerFragmentContainer)
            activity.navController.navigate(R.id.searchFragment, null, null)
        }
    }

    private fun handle1(v: View) {
        val activity = target as DialerActivityv2
        val intent = Intent(activity, CustomizeCallScreenPage::class.java)
        activity.closeDrawerIfOpen()
        activity.startActivity(intent)
    }
}
