package app.incall

import android.content.Intent
import android.view.View
import com.zenvovo.phoneapp.data.model.notes.CallerInfo
import com.zenvovo.phoneapp.modules.incallui.ContactCache
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import app.incallui.callbacks.CallNumberExtractor

class NotesClickListener(val fragment: InCallControlsFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val callList = InCallPresenter.getInstance().getCallList()
        val call = callList.getActiveCall()
        if (call == null) {
            return
        }
        val array = ArrayList<CallerInfo>()
        if (call.hasProperty(1)) {
            val children = call.childCallIds
            for (id in children) {
                val call2 = callList.getCallById(id)
                val infoc = ContactCache.getInstance(fragment.getContext())
                    .getInfo(call2.id)
                val string = infoc?.name ?: ""
                val string2 =
                    CallNumberExtractor.extractNumber(call2.telecomCall) ?: ""
                array.add(CallerInfo(0, string, string2))
            }
        } else {
            val infoc2 = ContactCache.getInstance(fragment.getContext()).getInfo(call.id)
            val string3 = infoc2?.name ?: ""
            val string4 =
                CallNumberExtractor.extractNumber(call.telecomCall) ?: ""
            array.add(CallerInfo(0, string3, string4))
        }
        val callTypeValue = if (call.logState.isIncoming) 1 else 2
        ViewUtils.logEvent(AnalyticsEvent("NR_ADD_NOTES_FROM_CALL", 1))
        val context = fragment.getContext()
        val intent = Intent(context, NotesActivity::class.java)
            .putExtra("NOTE_ACTION", "NOTE_ADD")
            .putExtra("NOTE_FROM", "NOTE_FROM_CALL")
            .putExtra("CALL_TYPE", callTypeValue)
            .putExtra("CALL_TIME", call.getConnectTime())
            .putExtra(
                "CALL_NUMBER",
                array
            )
        fragment.startActivity(intent)
    }
}
