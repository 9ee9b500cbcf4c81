/*
 * Works out the incoming call's profile decision (custom ringtone and reject options) by running
 * checkManageCallProfileSystemRingtone on the IO dispatcher, then logs the elapsed time.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.telecom.Call
import utils.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ManageProfileResolver(
    private val call: Call,
    private val service: MyCallServiceSystemRingtone
) : suspend (CoroutineScope) -> MyCallServiceSystemRingtone.ManageProfileResult {

    override suspend fun invoke(scope: CoroutineScope): MyCallServiceSystemRingtone.ManageProfileResult {
        val startTime = System.currentTimeMillis()
        // The check runs on IO so the caller's dispatcher is not blocked; with no try/catch here,
        // any exception it throws reaches the awaiting caller.
        val result = withContext(Dispatchers.IO) { checkManageCallProfileSystemRingtone(call, service) }
        val elapsed = System.currentTimeMillis() - startTime
        ViewUtils.logTiming("ANR_HOTFIX manage profile resolved in ${elapsed}ms")
        return result
    }
}
