package com.zenvovo.phoneapp.modules.dialer.services

import android.telecom.Call
import fp.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ManageProfileResolver(
    private val call: Call,
    private val service: MyCallServiceSystemRingtone
) : suspend (CoroutineScope) -> MyCallServiceSystemRingtone.ManageProfileResult {

    override suspend fun invoke(scope: CoroutineScope): MyCallServiceSystemRingtone.ManageProfileResult {
        val startTime = System.currentTimeMillis()
        val result = withContext(Dispatchers.IO, ManageProfileCheck(call, service))
        val elapsed = System.currentTimeMillis() - startTime
        debugLog("ANR_HOTFIX manage profile resolved in ${elapsed}ms")
        return result
    }
}
