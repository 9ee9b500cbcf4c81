/*
 * Posts a notification that a paid ads-free period or a free trial has ended and logs which one
 * was shown. Tapping the notification opens JoltProPackages. The receiver supplies the context and
 * the notification helper, and invoke reads them on each run.
 */
package com.zenvovo.phoneapp.background

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import kotlinx.coroutines.CoroutineScope
import utils.ViewUtils
import utils.logEvent

class ExpiryNotifier(
    private val receiver: AlarmReceiver,
    private val intent: Intent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing action becomes an empty string, so it falls into the trial branch here and
        // below.
        val action = intent.action ?: ""
        if(action == "ADS_FREE_EXPIRED")
            logEvent(AnalyticsEvent("ADS_FREE_EXPIRED_SHOWN", 1))
        else
            logEvent(AnalyticsEvent("TRIAL_EXPIRED_SHOWN", 1))
        // The title joins a fixed prefix, the product name picked by action and a localized
        // "expired" suffix.
        val title = "\uD83D\uDE14 ${(if(action == "ADS_FREE_EXPIRED") receiver.context.getString(R.string.ads_free_jolt) else receiver.context.getString(R.string.free_trial))}${receiver.context.getString(R.string.expired_space)}"
        val message = if(action == "ADS_FREE_EXPIRED") receiver.context.getString(R.string.you_will_start_seeing_ads_again_to_remove_ads_again_you_can_tap_on_this_notification) else receiver.context.getString(R.string.your_amazing_trial_has_expired_but_you_can_definitely_look_at_plans_we_have_and_start_using_joltpro)
        val intent = Intent(receiver.context, JoltProPackages::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Request code 0 with no extras means every expiry notification gets the same
        // PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            receiver.context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // The channel is created before the builder names it, and the same string is given to the
        // builder as its channel id.
        receiver.notificationUtil.createChannel(
            "Expiration Notification",
            "Shows notification related to expiration of packs"
        )
        val builder = NotificationCompat.Builder(receiver.context, "Expiration Notification")
        with(builder) {
            priority = NotificationCompat.PRIORITY_DEFAULT
            setSmallIcon(R.drawable.jolt_logo)
            setContentTitle(title)
            setContentText(message)
            val expandNotif = NotificationCompat.BigTextStyle().bigText(message)
            setStyle(expandNotif)
            setContentIntent(pendingIntent)
            setAutoCancel(true)
        }
        val notificationMan = ViewUtils.getNotificationManager(receiver.context)
        // A fixed id means a later expiry notice replaces an earlier one instead of stacking.
        notificationMan.notify(94687, builder.build())
    }
}
