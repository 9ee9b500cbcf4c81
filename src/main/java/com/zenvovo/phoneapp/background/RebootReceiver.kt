/*
 * Re-arms timed work whenever a broadcast reaches this receiver. Inside GoAsyncHelper.runAsync it
 * logs the action, calls ReminderScheduler on the IO dispatcher and records a "boot" start with
 * StartupTracker. Then, unless pro was purchased, it schedules an expiry alarm from the trial
 * info. The action is only logged and is never checked.
 */
package com.zenvovo.phoneapp.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.backup3.GoAsyncHelper
import utils.log
import app.di.StartupTracker
import utils.scheduleAlarm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.backup2.TrialManager
import app.cache.ReminderScheduler

class RebootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        GoAsyncHelper.runAsync(this) {
            log("${this::class.java.simpleName} received action > ${intent.action}")
            withContext(Dispatchers.IO) {
                ReminderScheduler.scheduleReminder()
            }
            StartupTracker.track(context, "boot")
            withContext(Dispatchers.IO) {
                // Pro buyers get no expiry alarm at all.
                if (!TrialManager.isProPurchased()) {
                    val trialInfo = TrialManager.getTrialInfo()
                    // An empty type is handled like "TYPE_TRIAL"; any other type schedules
                    // nothing.
                    when (trialInfo.type) {
                        "TYPE_ADS_FREE" -> {
                            scheduleAlarm(trialInfo.endsOn, context, action = "ADS_FREE_EXPIRED")
                        }

                        "", "TYPE_TRIAL" -> {
                            scheduleAlarm(trialInfo.endsOn, context, action = "TRIAL_EXPIRED")
                        }
                    }
                }
            }
        }
    }
}
