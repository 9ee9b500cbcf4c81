package com.zenvovo.phoneapp.modules.missedcall

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import calls.ContactCallHelper
import notifications.MissedCallNotifier

// The missed-call notification's actions: call back (through Telecom), message, and mark the missed calls as read
// (also when the notification is dismissed); each clears the notification.
class CallLogNotificationsService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val number = intent?.getStringExtra("MISSED_CALL_NUMBER")
        when (intent?.action) {
            "com.android.dialer.calllog.CALL_BACK_FROM_MISSED_CALL_NOTIFICATION" -> if (!number.isNullOrEmpty()) {
                ContactCallHelper.placeCall(this, Uri.fromParts("tel", number, null), null)
            }
            "com.android.dialer.calllog.SEND_SMS_FROM_MISSED_CALL_NOTIFICATION" -> if (!number.isNullOrEmpty()) {
                try {
                    startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        MissedCallNotifier.getInstance(this).clearMissedCalls()
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
