package app.dialer.actions

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2

class DialerMenuClickListener(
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
        val recentColor =
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.recent_menu_color
            )
        val textPrimary =
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.colorTextPrimary
            )
        val config = PopupMenuConfigurer(textPrimary, recentColor, fragment)
        cq.a_2.e(config).a(fragment.requireContext(), fragment.binding.dialButton)
    }

    private fun handle1(v: View) {
        val activity = target as DialerActivityv2
        val intent = Intent(activity, ManageProfileActivity::class.java)
        activity.closeDrawerIfOpen()
        activity.startActivity(intent)
    }
}
