/*
 * Handles the end of a call once Telecom removes it, running as a suspend block inside a coroutine
 * scope. When after-call is enabled, it marks the call completed and decides whether to show an
 * ad. It then builds a summary on the IO dispatcher and publishes it to the presenter. Otherwise
 * it clears any pending summary and dispatches the removal on IO. Both paths then refresh the
 * foreground call, restore the visible UI and stop the ringtone. Publishing and clearing the
 * summary are tied to savedTime still matching the presenter's markers.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.telecom.Call
import com.zenvovo.phoneapp.modules.dialer.models.AfterCallSummary
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import app.util.CallPreferences
import app.backup2.TrialManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CallRemovedCoroutine(
    private val call: Call?,
    private val service: MyCallService,
    private val presenter: InCallPresenter,
    private val savedTime: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null call makes the whole block a no-op, including the UI restore at the end.
        val currentCall = call ?: return
        val context = service.applicationContext
        val showAfterCall = CallPreferences.isAfterCallEnabled(context)

        val summary: AfterCallSummary? = if (showAfterCall) {
            service.onCallCompleted(currentCall)
            // An ad is served once every "ad_after_call_frequency" connected calls.
            val shouldServeAd = if (TrialManager.isTrialLocked() &&
                CallPreferences.isAfterCallEnabled(service.applicationContext) &&
                (currentCall.details?.connectTimeMillis ?: 0L) > 0L
            ) {
                var frequency = JoltHelpers.JoltConfigValues.getLong("ad_after_call_frequency").toInt()
                val counter = service.joltPreference.getAfterCallAdCounter()
                // Example with frequency 3: counter 0 gives 1 % 3, so no ad and 1 is stored;
                // counter 2 gives 3 % 3 == 0, so an ad is served and this code leaves the counter
                // unchanged. A frequency of 0 or less counts as 1, so every qualifying call
                // serves.
                val serve = (counter.coerceAtLeast(0) + 1) % frequency.coerceAtLeast(1) == 0
                if (!serve) {
                    if (frequency <= 1) {
                        frequency = 1
                    }
                    val next = service.joltPreference.getAfterCallAdCounter().coerceAtLeast(0) + 1
                    // The stored value is capped at frequency - 1, so a counter left high after
                    // the frequency drops lands on the call just before the next ad.
                    service.joltPreference.setAfterCallAdCounter(if (next >= frequency) frequency - 1 else next)
                }
                serve
            } else {
                false
            }
            val summary = withContext(Dispatchers.IO, CompletedCallSummary(service, currentCall, shouldServeAd))
            // The summary is published only if no newer removal has moved the marker since
            // savedTime was captured.
            if (savedTime == presenter.callPostScreenMarker) {
                presenter.callPostScreenSummary = summary
            }
            withContext(Dispatchers.IO, RemovedCallDispatchFallback(currentCall, service))
            if (!presenter.isCurrentSummaryMarker(savedTime) && savedTime == presenter.callPostScreenMarker) {
                presenter.callPostScreenSummary = null
            }
            summary
        } else {
            if (presenter.callPostScreenMarker == savedTime) {
                presenter.callPostScreenSummary = null
            }
            withContext(Dispatchers.IO, RemovedCallDispatch(currentCall, service))
            null
        }

        // Promotes whichever call the call manager lists first, or passes null when none remain.
        service.showForegroundCall(
            InCallPresenter.getInstance().getCallManager().getFirstCall()?.call,
            null
        )
        service.restoreVisibleCallUi()
        service.ringtoneService?.stopPlayback(true)
        // The post-screen closes here only when a summary was built, no calls remain and this
        // removal's marker is still current.
        if (summary != null && service.calls.isEmpty() && presenter.isCurrentSummaryMarker(savedTime)) {
            presenter.finishCallPostScreen(false, false)
        }
    }
}
