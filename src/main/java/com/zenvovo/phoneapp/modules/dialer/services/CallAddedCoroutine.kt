/*
 * Handles a newly added telecom call by starting the profile lookup and the config lookup on IO at
 * the same time. The profile result then decides, on the main thread, whether the call is
 * rejected. If the call is not rejected, a ringing call's screen is shown, and after the config
 * lookup finishes a publish is launched. A failure in either lookup is logged rather than thrown.
 * Elapsed times are measured from the start of invoke.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.telecom.Call
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter

import utils.ViewUtils
import utils.logMessage
import app.aftercall.tryPublishObretiaUpdated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


class CallAddedCoroutine(
    private val call: Call,
    private val ringtone: MyCallServiceSystemRingtone
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val addedTime = System.currentTimeMillis()

        // Both async blocks start before either await, so the two lookups overlap instead of
        // running one after the other.
        val manageProfileDeferred = scope.async(
            Dispatchers.IO,
            block = ManageProfileResolver(
                call,
                ringtone
            )
        )

        val obretiaDeferred = scope.async(
            Dispatchers.IO,
            block = CallConfigResolver(call, ringtone)
        )

        // A failed profile lookup becomes null, and RejectCallCoroutine treats null as "keep the
        // call".
        val manageResult = runCatching {
            manageProfileDeferred.await()
        }.onFailure {
            logMessage("checkManageCallProfile failed: ${it.message}")
        }.getOrNull()

        val rejected = withContext(Dispatchers.Main) {
            RejectCallCoroutine(
                result = manageResult,
                call = call,
                ringtone = ringtone
            ).run()
        }

        // Returning here skips the call screen and the config publish; the config lookup is not
        // awaited on this path.
        if (rejected) {
            ViewUtils.logTiming("ANR_HOTFIX call rejected in ${System.currentTimeMillis() - addedTime}ms")
            return
        }
        // not rejected by a profile: a ringing call's screen shows now
        InCallPresenter.getInstance().run { if (uiState == InCallPresenter.InCallState.INCOMING) showCallUiIfNeeded() }

        runCatching {
            obretiaDeferred.await()
            // The publish is launched in the service's serviceScope and not awaited, so the time
            // logged next covers only the lookup and the launch.
            ringtone.serviceScope.launch { tryPublishObretiaUpdated() }
            ViewUtils.logTiming("ANR_HOTFIX obretia publish completed in ${System.currentTimeMillis() - addedTime}ms")
        }.onFailure {
            logMessage("obretiaDeferred failed: ${it.message}")
        }
        // Logged on every non-rejected path, even when the config lookup failed.
        ViewUtils.logTiming("ANR_HOTFIX onCallAdded completed in ${System.currentTimeMillis() - addedTime}ms")
    }
}
