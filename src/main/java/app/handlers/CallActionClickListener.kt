/*
 * Handles a click in one of three ways, chosen by the integer kind. Kind 1 empties a
 * SearchFragment's search box and reruns the contact search with an empty query. Kind 2 builds and
 * shows a contact popup menu for the active call, anchored to a CallCardFragment's more-options
 * view. Any other kind dismisses a CategorieOptionBs sheet. The target is cast to the type that
 * its kind expects.
 */
package app.handlers

import android.telecom.Call
import android.view.View
import androidx.core.content.ContextCompat
import biz.obretia.callingtunes.modules.dialer.fragments.SearchFragment
import app.incall.ui.CallCardFragment
import app.incall.ui.ContactPopupMenu
import app.incallui.callbacks.CallNumberExtractor
import com.github.zawadz88.materialpopupmenu.popupMenu
import app.util.Hasher
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter

class CallActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // kind 0 (SwipeUp's "remind me") is inline in SwipeUp.onViewCreated
            1 -> { val self = target as SearchFragment; self.binding.searchToolbar.searchBox.let { it.text?.clear(); self.viewModelProvider.value.searchContact("", false) }; }
            2 -> { 
                // The more-options view must be present, or the double-bang throws before any call
                // lookup.
                val self = target as CallCardFragment; val anchor = self.moreOptionView!!; 
                val mgr = InCallPresenter.getInstance().getCallManager(); 
                val call = mgr.getActiveCallItem(); 
                // No menu is shown when there is no active call item or when the call is a
                // conference.
                if (call != null) { 
                    val telecomCall = call.call; 
                    if (!call.isConference) { 
                        // True when no saved contact matches the call's extracted number.
                        val contactNotInDialer = ( !call.isConference && self.contactsHelper.getContactByNumber(CallNumberExtractor.extract(telecomCall)) == null ); 
                        // Takes the local bidirectional video capability only for a call that is
                        // not ringing, dialing or ended; in those three states it is false.
                        val disconnectButtonDisabled = if (!call.callState.isRinging && !call.callState.isDialing && !call.callState.isEnded) { 
                            // requireContext throws if the fragment is detached, so a detached
                            // fragment stops here.
                            self.requireContext(); 
                            call.can(Call.Details.CAPABILITY_SUPPORTS_VT_LOCAL_BIDIRECTIONAL) 
                        } else false; 
                        val extract = CallNumberExtractor.extract(telecomCall); 
                        // The hash of the extracted number serves as the menu's photo id; a null
                        // hash is passed on as an empty string.
                        val photoId = Hasher.hash(extract); 
                        val number = CallNumberExtractor.extract(telecomCall); 
                        val activity = self.activity; 
                        if (activity != null) { 
                            val calibri = ContextCompat.getColor(activity, R.color.colorTextPrimary); 
                            val greenQuickInfo = ContextCompat.getColor(activity, R.color.recent_menu_color); 
                            // The previous popup is dismissed and dropped first, so the fragment
                            // only ever holds the one currently shown.
                            self.callFragmentHelper?.dismiss(); 
                            self.callFragmentHelper = null; 
                            // The new popup is stored in callFragmentHelper, so the next click can
                            // dismiss it.
                            popupMenu(ContactPopupMenu(disconnectButtonDisabled, contactNotInDialer, self, activity, greenQuickInfo, calibri, call, number, photoId.orEmpty()))
                                .also { self.callFragmentHelper = it }
                                .show(activity, anchor) 
                        } 
                    } 
                } 
            }
            else -> { val self = target as app.ui.sheets.CategorieOptionBs; self.dismiss(); }
        }
    }
}
