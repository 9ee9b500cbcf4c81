/*
 * Handles a click in one of two ways chosen by kind. With 0 it casts target to
 * CallControlsFragment, gathers caller names and numbers for the primary call from
 * InCallPresenter's call manager and ContactCache, and starts NotesActivity to add a note. With
 * any other value it casts target to DialerActivityv2 and asks the system to insert a new raw
 * contact. The caller must pair each kind with the matching target type, since a mismatch throws
 * ClassCastException at click time.
 */
package app.incall

import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import utils.ViewUtils
import app.incallui.callbacks.CallNumberExtractor
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.notes.CallerInfo
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.incallui.ContactCache
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity

// Click listener shared by two screens; `kind` 0 adds a note for the current call,
// any other value opens the new-contact screen.
internal class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Add a note for the current call, or for each of its child calls
            0 -> {
                val fragment = target as CallControlsFragment
                val ipCallManager = InCallPresenter.getInstance().callManager
                val call = ipCallManager.getPrimaryCall()
                // With no primary call the click does nothing: no event is logged and no screen
                // opens.
                if (call != null) {
                    val callerInfos = ArrayList<CallerInfo>()
                    // When flag 1 is set, one entry is built per child call. Children whose
                    // contact key is not found in ContactCache are skipped, so the list can reach
                    // NotesActivity empty.
                    if (call.hasFlag(1)) {
                        for (callId in call.childCallIds) {
                            val contact = ContactCache.getInstance(
                                fragment.context,
                            ).lookup(ipCallManager.getCall(callId).contactKey) ?: continue
                            callerInfos.add(
                                CallerInfo(
                                    0,
                                    contact.name ?: "",
                                    CallNumberExtractor.extract(ipCallManager.getCall(callId).number) ?: "",
                                    1,
                                    null,
                                ),
                            )
                        }
                    } else {
                        // A single call always yields exactly one entry. It uses an empty name
                        // when no cached contact is found and an empty number when extraction
                        // returns null.
                        val contact = ContactCache.getInstance(
                            fragment.context,
                        ).lookup(call.contactKey)
                        callerInfos.add(
                            CallerInfo(
                                0,
                                if (contact != null) {
                                    contact.name ?: ""
                                } else {
                                    ""
                                },
                                CallNumberExtractor.extract(call.number) ?: "",
                                1,
                                null,
                            ),
                        )
                    }
                    // Incoming calls are sent as 1 and all others as 2.
                    val callType = if (call.details.isIncoming) 1 else 2
                    ViewUtils.logEvent(AnalyticsEvent("NR_ADD_NOTES_FROM_CALL", 1))
                    val intent = Intent(fragment.context, NotesActivity::class.java)
                    intent.putExtra("NOTE_ACTION", "NOTE_ADD")
                    intent.putExtra("NOTE_FROM", "NOTE_FROM_CALL")
                    intent.putExtra("CALL_TYPE", callType)
                    intent.putExtra("CALL_TIME", call.creationTime)
                    intent.putExtra("CALL_NUMBER", callerInfos)
                    fragment.startActivity(intent)
                }
            }

            else -> {
                val activity = target as DialerActivityv2
                // If no installed app handles ACTION_INSERT for this type, startActivity throws,
                // and the user gets the error toast instead of a crash.
                try {
                    activity.startActivity(
                        Intent(Intent.ACTION_INSERT).setType(ContactsContract.RawContacts.CONTENT_TYPE),
                    )
                } catch (e: Exception) {
                    ViewUtils.showToast(
                        activity,
                        activity.getString(R.string.add_contact_error),
                    )
                }
            }
        }
    }
}
