package app.calls.models

import android.telecom.PhoneAccountHandle

// An outgoing call that ended unanswered, as the unanswered-call screen (VoicemailFragment) calls it again.
data class CallInfo(
    val number: String?,
    val phoneAccountHandle: PhoneAccountHandle?,
    val isVideo: Boolean,
    val autoRedialAllowed: Boolean
)
