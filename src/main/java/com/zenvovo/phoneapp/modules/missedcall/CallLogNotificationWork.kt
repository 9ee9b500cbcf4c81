package com.zenvovo.phoneapp.modules.missedcall

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2

// Posts the missed-call notification after a call (enqueued by DhunUtil.enqueueCallLogNotification).
// Input (guess): "count" = number of missed calls, "number" = the caller's number; tapping opens the dialer.
class CallLogNotificationWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val count = inputData.getInt("count", 1)
        val number = inputData.getString("number").orEmpty()
        if (count <= 0) {
            manager().cancel(NOTIFICATION_ID)
            return Result.success()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager().createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val title = applicationContext.getString(
            if (count > 1) R.string.notification_missedCallsTitle else R.string.notification_missedCallTitle
        )
        val openDialer = PendingIntent.getActivity(
            applicationContext, 0, Intent(applicationContext, DialerActivityv2::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_missed_call)
            .setContentTitle(title)
            .setContentText(number)
            .setNumber(count)
            .setContentIntent(openDialer)
            .setAutoCancel(true)
            .build()
        manager().notify(NOTIFICATION_ID, notification)
        return Result.success()
    }

    private fun manager(): NotificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private companion object {
        const val CHANNEL_ID = "Missed Call Notifications"
        const val NOTIFICATION_ID = 1
    }
}
