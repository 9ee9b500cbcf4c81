/*
 * Runnable for a dial key that turns the key into a shortcut action. Key '0' replaces the digit
 * just typed with '+'. Any other key acts only when the input holds exactly one digit. Series 1
 * dials voicemail through the default voicemail account, or starts an account-picking launch if
 * there is none. Any other series calls the matching speed dial. Each call path clears the search,
 * stops the key tone and removes the typed digit.
 */
package app.dialer.actions

import android.content.Intent
import android.view.View
import calls.ContactCallHelper
import app.dialer.keys.DialerKeys
import utils.getTrimmedText
import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment
import com.zenvovo.phoneapp.data.model.SpeedDial

class DialKeyRunnable(
    val fragment: DialerFragment,
    val view: View,
    val key: Char
) : Runnable {

    override fun run() {
        val f = fragment
        val v = view
        val c = key
        // The digit just typed is deleted before appending, so a lone 0 becomes +.
        if (c == '0') {
            f.deleteLastDigit(v)
            f.appendDigit('+', v)
            return
        }
        val series = DialerKeys.seriesOf(c)
        val currentText = f.binding.digitsInput.getTrimmedText()
        // This returns without stopping the tone or deleting, so a second typed digit is left
        // alone.
        if (currentText.length != 1) return
        var match: SpeedDial? = null
        if (series != 1) {
            for (item in f.speedDials) {
                if (item.series == series) {
                    match = item
                    break
                }
            }
            // The first speed dial with this series wins. If there is none, or it has no number,
            // the typed digit stays.
            if (match == null || !match.hasANumber()) return
            f.dialerViewModel.searchContact("", true)
            f.activity?.let {
                ContactCallHelper.callNumber(it, match.number)
            }
            f.stopKeyTone(c)
            f.deleteLastDigit(v)
            return
        }
        f.dialerViewModel.searchContact("", true)
        val accountSdk = ContactCallHelper.accountFor(f.requireContext())
        // A null result means there is no default voicemail account, so the launch below is used
        // instead.
        val account = accountSdk.getDefaultOutgoingPhoneAccount(android.telecom.PhoneAccount.SCHEME_VOICEMAIL)
        if (account != null) {
            f.dialVoicemail(account)
            f.stopKeyTone(c)
            f.deleteLastDigit(v)
            return
        }
        f.activity?.let {
            ContactCallHelper.launch(it, Intent(), "", DialerAccountCallback(f))
        }
        f.stopKeyTone(c)
        f.deleteLastDigit(v)
    }
}
