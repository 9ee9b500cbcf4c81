package app.handlers

import android.view.View
import androidx.core.content.ContextCompat
import app.fragment.search.SearchFragment
import app.incall.ui.CallCardFragment
import app.incall.ui.ContactPopupMenu
import app.incallui.callbacks.CallNumberExtractor
import app.ui.popup.popupMenu
import app.util.Hasher
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter

class CallActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // kind 0 (SwipeUp's "remind me") is inline in SwipeUp.onViewCreated
            1 -> { val self = target as SearchFragment; self.searchField?.let { it.text?.clear(); self.refresh() }; }
            2 -> { 
                val self = target as CallCardFragment; val anchor = self.moreOptionView!!; 
                val mgr = InCallPresenter.getInstance().callManager; 
                val call = mgr?.activeCall; 
                if (call != null) { 
                    val telecomCall = call.telecomCall; 
                    if (!call.hasCapability(1) && !call.isConference) { 
                        val contactNotInDialer = ( !(call.hasCapability(1) || call.isConference) && !self.contactsHelper.isNumberInContacts(self.requireContext(), CallNumberExtractor.extract(telecomCall)) ); 
                        val disconnectButtonDisabled = if (!call.isActive() && !call.isDisconnected() && call.details().state != 3) { 
                            val details = call.details(); 
                            self.requireContext(); 
                            call.activeCallAction(); 
                            details.isAvailable() 
                        } else false; 
                        val extract = CallNumberExtractor.extract(telecomCall); 
                        val photoId = if (extract != null) Hasher.hash(extract) else null; 
                        val number = CallNumberExtractor.extract(telecomCall); 
                        val activity = self.activity; 
                        if (activity != null) { 
                            val calibri = ContextCompat.getColor(activity, R.color.colorTextPrimary); 
                            val greenQuickInfo = ContextCompat.getColor(activity, R.color.recent_menu_color); 
                            self.callFragmentHelper?.dismiss(); 
                            self.callFragmentHelper = null; 
                            popupMenu(ContactPopupMenu(disconnectButtonDisabled, contactNotInDialer, self, activity, greenQuickInfo, calibri, call, number, photoId))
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
