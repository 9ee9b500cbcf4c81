package statusintro

import android.view.View
import app.ui.sheets.CallStatusOptionBs
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro
import com.zenvovo.phoneapp.ui.activities.callstatus.OptionClickHandler

// The more-options chip (StatusOptionClickListener's branch for the call-status screen): clear, share or logout.
class MoreOptionsClickListener(private val intro: CallStatusIntro, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val statusOptionBs = CallStatusOptionBs()
        statusOptionBs.listener = OptionClickHandler(intro)
        statusOptionBs.show(intro.supportFragmentManager, "call_status_option")
    }
}
