/*
 * Handles a newly added call as a suspend function run in a caller-supplied scope. It starts the
 * profile check and the call-screen config load in parallel on Dispatchers.IO, then waits only for
 * the profile result. On the main thread it decides from that result whether to reject the call,
 * and it stops there if the call was rejected. Otherwise it shows the incoming-call UI, waits for
 * the config and starts ringing with it on the main thread. Failures in either load are logged and
 * become null, so later steps still run.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import app.aftercall.tryPublishObretiaUpdated
import android.telecom.Call
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import utils.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.logMessage

class OnCallAddedCoroutine(
    private val call: Call,
    private val service: MyCallService
) : suspend (CoroutineScope) -> Unit {

    private class ManageProfileResolver(
        private val call: Call,
        private val service: MyCallService
    ) {
        suspend fun run(): MyCallService.ManageProfileResult? {
            val startMillis = System.currentTimeMillis()
            // The elapsed time logged below covers both the switch to IO and
            // checkManageCallProfile itself.
            val result = withContext(Dispatchers.IO) {
                checkManageCallProfile(call, service)
            }
            ViewUtils.logTiming("ANR_HOTFIX manage profile resolved in ${System.currentTimeMillis() - startMillis}ms")
            return result
        }
    }

    private class CallConfigResolver(
        private val call: Call,
        private val service: MyCallService
    ) {
        suspend fun run(): CallScreenConfig? {
            // Any Throwable from loadConfig is logged and becomes null, so ringing then starts
            // with a null config.
            return try {
                val startMillis = System.currentTimeMillis()
                service.obretiaHelper.loadConfig(call).also {
                    ViewUtils.logTiming("ANR_HOTFIX call config resolved in ${System.currentTimeMillis() - startMillis}ms")
                }
            } catch (e: Throwable) {
                logMessage("getCallConfig failed: ${e.message}")
                null
            }
        }
    }

    private class RejectCallCoroutine(
        private val result: MyCallService.ManageProfileResult?,
        private val call: Call,
        private val service: MyCallService
    ) {
        suspend fun run(): Boolean {
            // A null profile result means no rejection, and customRinging keeps its previous
            // value.
            if (result == null) return false
            if (result.shouldReject) {
                return try {
                    // rejectSilently only flips the first argument of Call.reject; rejectMessage
                    // is passed either way.
                    if (!result.rejectSilently) {
                        call.reject(true, result.rejectMessage)
                    } else {
                        call.reject(false, result.rejectMessage)
                    }
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            // This is reached only when shouldReject is false, so customRinging is set before
            // RingerUpdateCoroutine starts ringing.
            service.customRinging = result.customRinging
            return false
        }
    }

    private class RingerUpdateCoroutine(
        private val service: MyCallService,
        private val call: Call,
        private val config: CallScreenConfig?
    ) {
        suspend fun run() {
            try {
                val startMillis = System.currentTimeMillis()
                service.startRinging(call, config)
                service.playCallWaitingSound()
                // This is launched on the service's own scope and not awaited, so the time logged
                // below excludes it.
                service.scope.launch { tryPublishObretiaUpdated() }
                ViewUtils.logTiming("ANR_HOTFIX ringer updated in ${System.currentTimeMillis() - startMillis}ms")
            } catch (e: Throwable) {
                logMessage("ringer update failed: ${e.message}")
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val startMillis = System.currentTimeMillis()
        // Profile check and call config are resolved in parallel off the main thread
        val manageDeferred = scope.async(Dispatchers.IO) {
            try {
                ManageProfileResolver(call, service).run()
            } catch (e: Throwable) {
                logMessage("checkManageCallProfile failed: ${e.message}")
                null
            }
        }
        val obretiaDeferred = scope.async(Dispatchers.IO) {
            CallConfigResolver(call, service).run()
        }

        // await can still throw, for example when the async job is cancelled, and this is then
        // treated as no profile result.
        val manageResult = try {
            manageDeferred.await()
        } catch (e: Throwable) {
            logMessage("checkManageCallProfile failed: ${e.message}")
            null
        }

        // The rejection runs before the config is awaited, so a rejected call never waits on
        // loadConfig.
        val rejected = withContext(Dispatchers.Main) {
            RejectCallCoroutine(manageResult, call, service).run()
        }
        if (rejected) {
            ViewUtils.logTiming("ANR_HOTFIX call rejected in ${System.currentTimeMillis() - startMillis}ms")
            return
        }
        // not rejected by a profile: a ringing call's screen shows now
        InCallPresenter.getInstance().run { if (uiState == InCallPresenter.InCallState.INCOMING) showCallUiIfNeeded() }

        // The config is awaited only after the UI is shown, so a slow load delays ringing but not
        // the screen.
        val config = try {
            obretiaDeferred.await()
        } catch (e: Throwable) {
            logMessage("obretiaDeferred failed: ${e.message}")
            null
        }

        // RingerUpdateCoroutine swallows its own errors, so the completion time below is logged
        // even when ringing fails.
        withContext(Dispatchers.Main) {
            RingerUpdateCoroutine(service, call, config).run()
        }
        ViewUtils.logTiming("ANR_HOTFIX onCallAdded completed in ${System.currentTimeMillis() - startMillis}ms")
    }
}
