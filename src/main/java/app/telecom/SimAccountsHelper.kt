package app.telecom

import android.annotation.SuppressLint
import android.content.Context
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager

/** The phone's SIM accounts for calls, numbered 1, 2 ... in Telecom's order, with each account's colour. */
object SimAccountsHelper {

    class SimAccount(val handle: PhoneAccountHandle, val simId: Int, val label: String, val color: Int)

    /** The call-capable phone accounts (empty without the phone-state permission). */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getSimAccounts(context: Context): List<SimAccount> {
        val telecom = context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager ?: return emptyList()
        return try {
            telecom.callCapablePhoneAccounts.mapIndexed { index, handle ->
                val account = telecom.getPhoneAccount(handle)
                SimAccount(handle, index + 1, account?.label?.toString().orEmpty(), account?.highlightColor ?: 0)
            }
        } catch (e: SecurityException) {
            emptyList()
        }
    }
}
