/*
 * Loads the call-screen configuration for one call through the service's injected config loader
 * and logs how long the load took. It runs on whatever dispatcher invokes it, and any failure
 * gives a null result instead of an exception.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.telecom.Call
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import utils.ViewUtils
import utils.logMessage
import kotlinx.coroutines.CoroutineScope

class CallConfigResolver(
    private val call: Call,
    private val service: MyCallServiceSystemRingtone
) : suspend (CoroutineScope) -> CallScreenConfig? {

    override suspend fun invoke(scope: CoroutineScope): CallScreenConfig? {
        val startTime = System.currentTimeMillis()
        // Any Throwable thrown by loadConfig or the timing log is caught, logged with its message
        // and turned into null, so callers must treat null as "no config".
        return try {
            val config = service.obretiaHelper.loadConfig(call)
            val elapsed = System.currentTimeMillis() - startTime
            ViewUtils.logTiming("ANR_HOTFIX call config resolved in ${elapsed}ms")
            config
        } catch (e: Throwable) {
            logMessage("getCallConfig failed: ${e.message}")
            null
        }
    }
}
