/*
 * Handles a click in one of three ways chosen by kind, and casts target to the type that branch
 * needs, so a mismatched pair throws ClassCastException. Kind 0 gathers caller entries from the
 * active call and opens NotesActivity with them. Kind 1 acts on the overflow controls of a s4.p_2.
 * Any other kind logs an analytics event and opens a web page from a DialerActivityv2.
 */
package app.incall

import android.content.Intent
import android.view.View
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.notes.CallerInfo
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.incallui.ContactCache
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import app.incallui.callbacks.CallNumberExtractor

class ActionClickListener2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as CallButtonsFragment
                val callList = InCallPresenter.getInstance().getCallList()
                val call = callList.getActiveCall()
                // With no active call the click does nothing: no event is logged and no screen
                // opens.
                if (call == null) {
                    return
                }
                val array = ArrayList<CallerInfo>()
                // When the call has property 1, one entry is added per child call id, in the order
                // childCallIds gives them; otherwise a single entry describes the call itself.
                if (call.hasProperty(1)) {
                    val children = call.childCallIds
                    for (id in children) {
                        val call2 = callList.getCallById(id)
                        val infoc = ContactCache.getInstance(fragment.context)
                            .getInfo(call2.id)
                        // A missing cache entry or an unextractable number becomes an empty
                        // string, so every CallerInfo gets non-null name and number fields.
                        val string = infoc?.name ?: ""
                        val string2 = CallNumberExtractor.extractNumber(call2.telecomCall) ?: ""
                        array.add(CallerInfo(0, string, string2))
                    }
                } else {
                    val infoc = ContactCache.getInstance(fragment.context).getInfo(call.id)
                    val string = infoc?.name ?: ""
                    val string2 = CallNumberExtractor.extractNumber(call.telecomCall) ?: ""
                    array.add(CallerInfo(0, string, string2))
                }
                // Incoming calls are sent as 1 and all others as 2; for example, an outgoing call
                // yields CALL_TYPE 2.
                val callTypeValue = if (call.logState.isIncoming) 1 else 2
                ViewUtils.logEvent(AnalyticsEvent("NR_ADD_NOTES_FROM_CALL", 1))
                val context = fragment.context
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
            1 -> {
                // Overflow show/hide buttons of the player controls
                val layoutManager = target as s4.p_2
                layoutManager.g()
                // The id of the clicked view picks whether q or r is started; a click from any
                // other view starts neither, though g() has already run.
                if (view.id == R.id.exo_overflow_show) {
                    layoutManager.q.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    layoutManager.r.start()
                }
                return
            }
            else -> {
                val dialerActivity = target as DialerActivityv2
                val isDialerReady = DialerActivityv2.isDialerReady
                // The event is logged before openUrl is called, so it is recorded whatever openUrl
                // then does.
                ViewUtils.logEvent(AnalyticsEvent("Blog_Clicked", 1))
                ViewUtils.openUrl(dialerActivity, "https://blog.dialer.example/")
            }
        }
    }
}
