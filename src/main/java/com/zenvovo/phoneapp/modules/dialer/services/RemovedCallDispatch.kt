/*
 * Packages loading the call-screen config for one Call as a suspend (CoroutineScope) block,
 * delegating to the service's obretiaHelper.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.telecom.Call
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import kotlinx.coroutines.CoroutineScope

class RemovedCallDispatch(
    private val call: Call,
    private val service: MyCallService
) : suspend (CoroutineScope) -> CallScreenConfig? {
    /**
     * The scope argument is unused; a null config passes straight through to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): CallScreenConfig? =
        service.obretiaHelper.loadConfig(call)
}
