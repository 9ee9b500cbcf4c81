/*
 * Asks the service's obretiaHelper to load the configuration for the given call, inside a suspend
 * call.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.telecom.Call

class RetryCallSummaryCoroutine(
    private val call: Call,
    private val ringtone: MyCallServiceSystemRingtone
) {

    suspend fun run() {
        ringtone.obretiaHelper.loadConfig(call)
    }
}
