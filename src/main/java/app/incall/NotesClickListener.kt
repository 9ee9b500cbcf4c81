/*
 * Opens NotesActivity to add a note for the active call, passing one CallerInfo per participant
 * together with the call direction and connect time. Each contact is looked up in ContactCache by
 * its extracted number, so the number is computed before the name.
 */
package app.incall

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.zenvovo.phoneapp.data.model.notes.CallerInfo
import com.zenvovo.phoneapp.modules.incallui.ContactCache
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import app.incallui.callbacks.CallNumberExtractor

class NotesClickListener(val fragment: Fragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val callList = InCallPresenter.getInstance().getCallManager()
        val call = callList.getActiveCallItem()
        // If there is no active call item, the click is ignored and nothing is logged.
        if (call == null) {
            return
        }
        val array = ArrayList<CallerInfo>()
        // A conference yields one entry per child Telecom call; any other call yields a single
        // entry.
        if (call.isConference) {
            val children = call.call.children
            for (child in children) {
                val string2 =
                    CallNumberExtractor.extract(child) ?: ""
                val infoc = ContactCache.getInstance(fragment.requireContext())
                    .get(string2)
                val string = infoc.name ?: ""
                array.add(CallerInfo(0, string, string2))
            }
        } else {
            val string4 =
                CallNumberExtractor.extract(call.call) ?: ""
            val infoc2 = ContactCache.getInstance(fragment.requireContext()).get(string4)
            val string3 = infoc2.name ?: ""
            array.add(CallerInfo(0, string3, string4))
        }
        // Only DIRECTION_INCOMING maps to 1; outgoing, unknown or null details give 2, because the
        // safe call makes the comparison false.
        val callTypeValue = if (call.call.details?.callDirection == android.telecom.Call.Details.DIRECTION_INCOMING) 1 else 2
        ViewUtils.logEvent(AnalyticsEvent("NR_ADD_NOTES_FROM_CALL", 1))
        val context = fragment.getContext()
        // The list goes through putParcelableArrayListExtra, so CallerInfo must implement
        // Parcelable for NotesActivity to read it back.
        val intent = Intent(context, NotesActivity::class.java)
            .putExtra("NOTE_ACTION", "NOTE_ADD")
            .putExtra("NOTE_FROM", "NOTE_FROM_CALL")
            .putExtra("CALL_TYPE", callTypeValue)
            .putExtra("CALL_TIME", call.connectTimeMillis)
            .putParcelableArrayListExtra(
                "CALL_NUMBER",
                array
            )
        fragment.startActivity(intent)
    }
}
