package com.zenvovo.phoneapp.modules.missedcall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telecom.TelecomManager
import com.zenvovo.phoneapp.utils.utilities.DhunUtil

// Telecom asks the default phone app to show its missed-call notification after a call was missed: the count and
// the number it gives go to CallLogNotificationWork (DhunUtil.enqueueCallLogNotification).
class MissedCallNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != TelecomManager.ACTION_SHOW_MISSED_CALLS_NOTIFICATION) return
        DhunUtil.enqueueCallLogNotification(context, hashMapOf(
            "count" to intent.getIntExtra(TelecomManager.EXTRA_NOTIFICATION_COUNT, -1),
            "number" to intent.getStringExtra(TelecomManager.EXTRA_NOTIFICATION_PHONE_NUMBER).orEmpty()
        ))
    }
}
