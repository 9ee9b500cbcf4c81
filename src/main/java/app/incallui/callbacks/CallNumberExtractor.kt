package app.incallui.callbacks

import android.telecom.Call

// The phone number a telecom call is with (the handle's number, else the gateway's original address).
object CallNumberExtractor {

    @JvmStatic
    fun extract(call: Call?): String {
        val details = call?.details ?: return ""
        return details.handle?.schemeSpecificPart
            ?: details.gatewayInfo?.originalAddress?.schemeSpecificPart
            ?: ""
    }
}
