package com.zenvovo.phoneapp.modules.incallui

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Takes the call notifications down when the in-call service goes (no more calls). */
object CallNotifier {

    @JvmStatic
    fun clearAllNotifications(context: Context) {
        NotificationFactory.getInstance(context).cancel()
        NotificationManagerCompat.from(context).cancel(CallStateMonitor.NOTIFICATION_ID)
    }
}
