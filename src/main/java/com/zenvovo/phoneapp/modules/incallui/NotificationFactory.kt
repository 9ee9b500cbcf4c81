package com.zenvovo.phoneapp.modules.incallui

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.SystemClock
import app.incallui.callbacks.CallLogger
import app.incallui.callbacks.CallNotificationController
import app.incallui.callbacks.CallServiceHolder
import app.incallui.callbacks.ForegroundCompat
import app.incallui.callbacks.NotificationSource
import app.incallui.callbacks.ResetRunnable
import callsupport.CallManagerHelper

/**
 * Posts the call notification through the in-call service: the first one starts the service in the foreground
 * and [CallNotificationController] watches that the system shows it (falling back to a plain notification when
 * the rich call-style one is refused); later ones update it. One controller per binding of the service.
 */
class NotificationFactory(private val context: Context) {

    /** The controller of the current binding; ResetRunnable forgets it when its binding is gone. */
    @JvmField
    var current: CallNotificationController? = null

    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun controller(): CallNotificationController {
        val slot = CallManagerHelper.getInstance()
        current?.let { if (it.bindingGeneration == slot.generation) return it }
        return CallNotificationController(
            context, notificationManager, CallServiceHolder(slot), CallLogger(), ResetRunnable(this)
        ).also {
            it.reset()
            current = it
        }
    }

    /** Shows [rich] as notification [id]; [plain] builds the fallback. */
    fun post(id: Int, rich: Notification, plain: NotificationSource) {
        val controller = controller()
        controller.notificationSource = plain
        controller.notificationId = id
        when {
            controller.richUpdateRejected -> controller.postFallbackNotification(false)
            controller.foregroundPosted -> {
                controller.pendingNotification = rich
                controller.updateRichNotification()
            }
            controller.foregroundActive -> controller.pendingNotification = rich
            else -> startForeground(controller, id, rich)
        }
    }

    private fun startForeground(controller: CallNotificationController, id: Int, rich: Notification) {
        val service = CallManagerHelper.getInstance().service
        if (service == null) {
            notificationManager.notify(id, rich)
            return
        }
        try {
            CallNotificationController.validateNotification(context, notificationManager, rich)
            controller.logPostingState(notificationManager, id, rich, "foreground_start")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundCompat.startForeground(service, id, rich)
            } else {
                service.startForeground(id, rich)
            }
            controller.foregroundActive = true
            controller.lastEventTime = SystemClock.uptimeMillis() + OBSERVATION_MILLIS
            controller.mainHandler.postDelayed(controller.retryTask, 50)
        } catch (e: RuntimeException) {
            CallNotificationController.reportFailure(e, "start")
            controller.richUpdateRejected = true
            controller.fallbackReason = "rich_start_rejected"
            controller.logStateChange("fallback_selected")
            if (!controller.postFallbackNotification(true)) {
                // Not even the plain one as the service's: post it as an ordinary notification.
                try {
                    notificationManager.notify(id, controller.notificationSource.build())
                } catch (e2: RuntimeException) {
                    CallNotificationController.reportFailure(e2, "plain")
                }
            }
        }
    }

    /** Takes the notification down with the foreground state. */
    fun cancel() {
        current?.stopAndCancel()
        current = null
    }

    companion object {
        private const val OBSERVATION_MILLIS = 2000L

        @Volatile
        private var instance: NotificationFactory? = null

        @JvmStatic
        fun getInstance(context: Context): NotificationFactory =
            instance ?: synchronized(this) {
                instance ?: NotificationFactory(context.applicationContext).also { instance = it }
            }
    }
}
