package com.zenvovo.phoneapp.modules.incallui

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telecom.VideoProfile
import app.cache.NotificationHelper
import app.incallui.callbacks.NotificationBuilderFactory
import app.incallui.callbacks.NotificationChannelFactory
import app.incallui.callbacks.NotificationPersonHelper
import app.incallui.callbacks.NotificationSource
import app.incallui.callbacks.NotificationUtils
import app.incallui.callbacks.PersonBuilderFactory
import app.incallui.callbacks.PersonHelper
import app.incallui.callbacks.PersonUriHelper
import com.zenvovo.phoneapp.R

/**
 * The ongoing-call notification: follows the presenter's state and shows the first call with
 * answer and decline actions while it rings, hang up while it is dialing, active or on hold. It is posted
 * through the in-call service's foreground state (NotificationFactory, CallNotificationController): a
 * call-style notification where the system has it, a plain one as the fallback.
 */
class CallStateMonitor(
    private val context: Context,
    private val contactCache: ContactCache,
    private val notificationHelper: NotificationHelper
) : InCallPresenter.InCallStateListener {

    override fun onStateChange(
        oldState: InCallPresenter.InCallState,
        newState: InCallPresenter.InCallState,
        callManager: CallManager
    ) {
        val item = callManager.getFirstCall()
        if (newState == InCallPresenter.InCallState.NO_CALLS || item == null) {
            release(context)
            return
        }
        try {
            val plain = NotificationSource { build(item, newState, false) }
            NotificationFactory.getInstance(context).post(NOTIFICATION_ID, build(item, newState, true), plain)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    private fun ensureChannel(incoming: Boolean): String {
        val id = if (incoming) CHANNEL_INCOMING else CHANNEL_ONGOING
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(id) == null) {
            val channel = NotificationChannelFactory.createChannel(
                if (incoming) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT,
                id,
                context.getString(if (incoming) R.string.incoming_call else R.string.ongoing_call)
            )
            channel.setSound(null, null)
            manager.createNotificationChannel(channel)
        }
        return id
    }

    /** The notification of [item]; [rich] makes it call-style (with the caller as a person) where available. */
    fun build(item: CallItem, state: InCallPresenter.InCallState, rich: Boolean): Notification {
        val incoming = state == InCallPresenter.InCallState.INCOMING
        val channel = ensureChannel(incoming)
        val info = contactCache.get(item.number)
        val text = context.getString(
            when {
                incoming -> R.string.incoming_call
                item.callState.isDialing -> R.string.dialing
                item.callState.isOnHold -> R.string.on_hold
                else -> R.string.ongoing_call
            }
        )
        val screen = PendingIntent.getActivity(
            context, 0, InCallPresenter.getInstance().getInCallIntent(context, false),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationBuilderFactory.createBuilder(context, channel)
            .setSmallIcon(R.drawable.ic_round_phone_24)
            .setContentTitle(info.displayName)
            .setContentText(text)
            .setContentIntent(screen)
            .setOngoing(true)
            .setCategory(Notification.CATEGORY_CALL)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
        NotificationUtils.setNotificationColorized(builder, rich)
        if (item.connectTimeMillis > 0L && !incoming) {
            builder.setUsesChronometer(true).setShowWhen(true).setWhen(item.connectTimeMillis)
        }
        if (incoming) builder.setFullScreenIntent(screen, true)
        val answer = actionIntent(ACTION_ANSWER)
        val decline = actionIntent(ACTION_DECLINE)
        val hangUp = actionIntent(ACTION_HANG_UP)
        if (rich && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val personBuilder = PersonBuilderFactory.newPersonBuilder().setName(info.displayName)
            PersonHelper.setImportant(personBuilder)
            if (info.contactId > 0L) {
                PersonUriHelper.setUri(personBuilder, Uri.fromParts("tel", item.number, null).toString())
            }
            val caller = personBuilder.build()
            NotificationPersonHelper.addPerson(builder, caller)
            builder.setStyle(
                if (incoming) Notification.CallStyle.forIncomingCall(caller, decline, answer)
                else Notification.CallStyle.forOngoingCall(caller, hangUp)
            )
        } else if (incoming) {
            builder.addAction(Notification.Action.Builder(null, context.getString(R.string.decline), decline).build())
            builder.addAction(Notification.Action.Builder(null, context.getString(R.string.answer), answer).build())
        } else {
            builder.addAction(Notification.Action.Builder(null, context.getString(R.string.hang_up), hangUp).build())
        }
        return builder.build()
    }

    private fun actionIntent(action: String): PendingIntent =
        PendingIntent.getBroadcast(
            context, action.hashCode(),
            Intent(context, ActionReceiver::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /** Answers, declines or hangs up the first call from the notification's buttons. */
    class ActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val manager = CallManager.shared
            when (intent.action) {
                ACTION_ANSWER -> manager.getIncomingCallItem()?.call?.answer(VideoProfile.STATE_AUDIO_ONLY)
                ACTION_DECLINE -> manager.getIncomingCallItem()?.call?.reject(false, null)
                ACTION_HANG_UP -> (manager.getActiveCallItem() ?: manager.getFirstCall())?.call?.disconnect()
            }
        }
    }

    companion object {
        const val NOTIFICATION_ID = 4201
        const val CHANNEL_ONGOING = "ongoing_calls"
        const val CHANNEL_INCOMING = "incoming_calls"
        const val ACTION_ANSWER = "com.zenvovo.phoneapp.ACTION_ANSWER_CALL"
        const val ACTION_DECLINE = "com.zenvovo.phoneapp.ACTION_DECLINE_CALL"
        const val ACTION_HANG_UP = "com.zenvovo.phoneapp.ACTION_HANG_UP_CALL"

        /** Takes the call notification down (service unbound, no more calls). */
        @JvmStatic
        fun release(context: Context) {
            CallNotifier.clearAllNotifications(context)
        }
    }
}
