/*
 * Handles clicks in two screens, chosen by i. With 0 it gathers name and number entries for the
 * primary call and opens NotesActivity to add a note, doing nothing when there is no primary call.
 * For any other value it dismisses the pro buy card in DialerActivityv2. It logs the dismissal and
 * saves a dismissal flag for the current day and the "don't show again" choice in joltPreference.
 * Then it hides the card and loads a banner ad.
 */
package app.incall

import app.ui.fragment.AnalyticsEvent
import android.content.Intent
import android.view.View
import androidx.core.content.edit
import com.zenvovo.phoneapp.data.model.notes.CallerInfo
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.incallui.ContactCache
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import extensions.gone
import extensions.logEvent
import extensions.toFormattedDate
import app.incallui.callbacks.CallNumberExtractor

internal class ActionClickListener4(val x: Any, val i : Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (i) {
            0 -> {
                val callActionsFragment = x as CallActionsFragment
                val callManager = InCallPresenter.getInstance().getCallManager()
                val primaryCall = callManager.getPrimaryCall()
                if (primaryCall != null) {
                    val callerInfoList = ArrayList<CallerInfo>()
                    // The call type sent to the notes screen is 1 when the call is incoming and 2
                    // otherwise.
                    val callType = run {
                        if (primaryCall.details.isIncoming) 1 else 2
                    }

                    // If this is a conference call then include all calls along with
                    // the caller info.
                    if (primaryCall.hasProperty(1)) {
                        // Each child call adds one CallerInfo, so the list has as many entries as
                        // there are child call ids.
                        for (callId in primaryCall.childCallIds) {
                            val call = callManager.getCallById(callId)
                            val callerInfo = ContactCache.getInstance(callActionsFragment.context).getContactInfo(call.contactKey)
                            // The name is empty when ContactCache has no info for this contact
                            // key.
                            val name = callerInfo?.name ?: ""
                            // The number is empty when CallNumberExtractor returns null for the
                            // handle.
                            val number = CallNumberExtractor.extractNumber(call.handle) ?: ""
                            callerInfoList.add(CallerInfo(0, name, number))
                        }
                    } else {
                        // A call that is not a conference gives a list with exactly one entry.
                        val callerInfo =
                            ContactCache.getInstance(callActionsFragment.context).getContactInfo(primaryCall.contactKey)
                        val name = callerInfo?.name ?: ""
                        val number = CallNumberExtractor.extractNumber(primaryCall.handle) ?: ""
                        callerInfoList.add(CallerInfo(0, name, number))
                    }

                    logEvent(AnalyticsEvent("NR_ADD_NOTES_FROM_CALL", 1))
                    val noteIntent = Intent(callActionsFragment.context, NotesActivity::class.java)
                    noteIntent.putExtra("NOTE_ACTION", "NOTE_ADD")
                    noteIntent.putExtra("NOTE_FROM", "NOTE_FROM_CALL")
                    noteIntent.putExtra("CALL_TYPE", callType)
                    // The note intent carries the call type, the call time and the whole caller
                    // list under CALL_NUMBER, even when the list holds several conference
                    // participants.
                    noteIntent.putExtra("CALL_TIME", primaryCall.getCallTime())
                    noteIntent.putExtra("CALL_NUMBER", callerInfoList)
                    callActionsFragment.startActivity(noteIntent)
                }
            }
            else -> {
                val dialerActivityv2: DialerActivityv2 = x as DialerActivityv2
                // A missing binding or checkbox counts as unchecked.
                val isDontShowChecked = dialerActivityv2.proCardBinding?.dontShowAgainCheck?.isChecked ?: false
                // The dismiss key is always passed to e_2.c, and the never-show key follows only
                // when the box is ticked.
                androidx.datastore.preferences.protobuf.e_2.c("HOME_BUY_CARD_DISMISS")
                if (isDontShowChecked) {
                    androidx.datastore.preferences.protobuf.e_2.c("HOME_BUY_CARD_NEVER_SHOW")
                }

                dialerActivityv2.joltPreference.inner.edit {
                    // The key ends in the current date formatted as "dd MMM yyyy", so the false
                    // flag applies to today's key only.
                    putBoolean(
                        "can_show_pro_home_" +
                                System.currentTimeMillis().toFormattedDate("dd MMM yyyy"), false
                    )
                    apply()
                }

                dialerActivityv2.joltPreference.inner.edit {
                    // The checkbox state is stored on every dismissal, so an unticked dismissal
                    // writes false.
                    putBoolean("dont_show_this_again", isDontShowChecked)
                    apply()
                }

                // The card is hidden only after both preference edits have been applied.
                dialerActivityv2.proCardBinding?.buyCard?.gone()

                dialerActivityv2.loadBannerAd()
            }
        }
    }
}
