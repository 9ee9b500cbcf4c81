package callsupport

import android.telecom.InCallService

/** Which in-call service Telecom bound last, and how often it was bound. */
class CallManagerHelper private constructor() {
    @JvmField
    var service: InCallService? = null
    var refCount = 0

    /** Which binding of the service this is (each bind counts one): a notification belongs to one binding. */
    val generation: Long get() = refCount.toLong()

    companion object {
        private val instance = CallManagerHelper()

        @JvmStatic
        fun getInstance(): CallManagerHelper = instance
    }
}
