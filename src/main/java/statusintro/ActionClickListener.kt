package statusintro

import android.view.View
import app.ui.sheets.SetStatusBs
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro

// The update-status chip (StatusClickListener's branch for the call-status screen): the status sheet, opened on the
// last status; the status it saves shows on the screen.
class ActionClickListener(private val intro: CallStatusIntro, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val statusSetBottomSheet = SetStatusBs()
        statusSetBottomSheet.callStatus = intro.lastStatus
        statusSetBottomSheet.onStatusChanged = StatusObserver(intro, 2)
        statusSetBottomSheet.show(intro.supportFragmentManager, "set_status")
    }
}
