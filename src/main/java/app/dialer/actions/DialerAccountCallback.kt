package app.dialer.actions

import android.telecom.PhoneAccountHandle
import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment

// Called with the SIM the user picked for the voicemail call (speed-dial key 1).
class DialerAccountCallback(val fragment: DialerFragment) : (PhoneAccountHandle) -> Unit {
    override fun invoke(account: PhoneAccountHandle) {
        fragment.dialVoicemail(account)
    }
}
