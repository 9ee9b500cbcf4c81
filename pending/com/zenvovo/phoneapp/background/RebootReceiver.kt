package com.zenvovo.phoneapp.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cm.launchAsync
import fp.log
import hv.f_2
import app.util.scheduleAlarm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.backup2.TrialManager
import app.cache.ReminderScheduler

class RebootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        launchAsync {
            log("${this::class.java.simpleName} received action > ${intent.action}")
            withContext(Dispatchers.IO) {
                ReminderScheduler.scheduleAll()
            }
            f_2.d(context, "boot")
            withContext(Dispatchers.IO) {
                if (!TrialManager.isProPurchased()) {
                    val trialInfo = TrialManager.getTrialInfo()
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
