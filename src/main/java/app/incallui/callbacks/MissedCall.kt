package app.incallui.callbacks

// Who a missed call came from, as the missed-call notification shows it: the contact's name (else the number),
// its photo and whether it is a work contact (userType 1)
class MissedCall(
    @JvmField val name: String,
    @JvmField val photoUri: String?,
    @JvmField val userType: Long
)
