/*
 * Applies a profile lookup result to a call and rejects the call only when the result is present
 * and says to reject. It returns true only when the reject call succeeded.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.telecom.Call

class RejectCallCoroutine(
    private val result: MyCallServiceSystemRingtone.ManageProfileResult?,
    private val call: Call,
    private val ringtone: MyCallServiceSystemRingtone
) {

    suspend fun run(): Boolean {
        if (result != null) {
            val msgToUse = result.rejectMessage
            val shouldReject = result.shouldReject
            if (shouldReject) {
                try {
                    // Call.reject's first argument asks for a text message to be sent, so a silent
                    // reject sends none; any exception is printed and the method returns false.
                    call.reject(!result.rejectSilently, msgToUse)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }
}
