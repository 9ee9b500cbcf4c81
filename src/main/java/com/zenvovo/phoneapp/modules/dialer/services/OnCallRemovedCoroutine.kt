/*
 * Runs the work that follows a removed call, with startMillis acting as the token that ties this
 * work to one post-call screen. When after-call summaries are off, it clears the summary for this
 * call and fetches one on IO. Otherwise it decides whether an ad is shown, builds the summary on
 * IO and stores it on the presenter. It then reloads the call's config and finishes the post-call
 * screen once no calls remain. Each presenter write first checks the marker, so a newer call's
 * screen is left alone.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.telecom.Call

import app.util.CallPreferences

import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.withContext

import app.backup2.TrialManager

class OnCallRemovedCoroutine(

    private val call: Call?,
    private val ringtone: MyCallServiceSystemRingtone,
    private val presenter: InCallPresenter,
    private val startMillis: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null call ends the work with no summary, ad or presenter changes.
        val baseCall = call ?: return
        val callSummaryEnabled = CallPreferences.isAfterCallEnabled(ringtone.getApplicationContext())
        if (!callSummaryEnabled) {
            // The summary is cleared only while the marker still equals startMillis, so a later
            // call's summary survives.
            if (presenter.callPostScreenMarker == startMillis) {
                presenter.callPostScreenSummary = null
            }
            withContext(Dispatchers.IO) {
                FetchCallSummaryCoroutine(
                    call = baseCall,
                    ringtone = ringtone
                ).run()
            }
            return
        }

        ringtone.showAdAfterCall(baseCall)
        // No ad unless the trial is locked, after-call is enabled and the call actually connected
        // (connectTimeMillis above 0).
        val isAdShown = if (!TrialManager.isTrialLocked()
            || !CallPreferences.isAfterCallEnabled(ringtone.getApplicationContext())
            || !((baseCall.getDetails()?.connectTimeMillis ?: 0L) > 0L)
        ) {
            false
        } else {
            val adFrequency = JoltHelpers.JoltConfigValues.getLong("ad_after_call_frequency").toInt()
            val currentCallCount = ringtone.joltPreference.getAfterCallAdCounter().coerceAtLeast(0)
            // This shows an ad on every adFrequency-th call: with frequency 3 and a stored counter
            // of 2, (2+1) % 3 is 0, so it returns true and leaves the counter untouched.
            // coerceAtLeast(1) prevents division by zero when the config value is 0 or negative.
            if (((currentCallCount + 1) % adFrequency.coerceAtLeast(1)) == 0) {
                true
            } else {
                // Advance the counter, keeping it below the ad frequency
                val validCallCount =
                    ringtone.joltPreference.getAfterCallAdCounter().coerceAtLeast(0)
                val nextCallCount = validCallCount + 1
                // With frequency 3 and a counter of 1, the next value 2 is stored; the stored
                // value is capped at frequency minus 1.
                if (nextCallCount < adFrequency.coerceAtLeast(1)) {
                    ringtone.joltPreference.setAfterCallAdCounter(nextCallCount)
                } else {
                    ringtone.joltPreference.setAfterCallAdCounter(
                        adFrequency.coerceAtLeast(1) - 1
                    )
                }
                false
            }
        }

        val summary = withContext(Dispatchers.IO) {
            CompletedSummaryCoroutine(
                ringtone = ringtone,
                call = baseCall,
                adShown = isAdShown
            ).run()
        }

        if (startMillis == presenter.callPostScreenMarker) {
            presenter.callPostScreenSummary = summary
        }

        withContext(Dispatchers.IO) {
            RetryCallSummaryCoroutine(
                call = baseCall,
                ringtone = ringtone
            ).run()
        }

        // The stored summary is dropped if the presenter no longer treats startMillis as current
        // while the post-call marker still points at it.
        if (!presenter.isCurrentSummaryMarker(startMillis) &&
            startMillis == presenter.callPostScreenMarker
        ) {
            presenter.callPostScreenSummary = null
        }

        // The post-call screen is finished only if a summary exists, no calls remain and this
        // call's marker is still current.
        if (summary != null &&
            ringtone.calls.isEmpty() &&
            presenter.isCurrentSummaryMarker(startMillis)
        ) {
            presenter.finishCallPostScreen(false, false)
        }
    }
}
