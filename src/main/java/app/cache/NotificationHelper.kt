package app.cache

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.di.BaseApplication
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import utils.getNotificationManager
import com.google.firebase.messaging.FirebaseMessaging

// Creates the notification channels the app posts to; a channel's id is its name.
class NotificationHelper(
    private val application: BaseApplication,
    private val joltPreference: JoltPreference
) {

    // A channel that alerts with the default sound.
    fun createChannel(name: String, description: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = description
        application.getNotificationManager().createNotificationChannel(channel)
    }

    // The settings store (the signed-in app user is kept there)
    val preference: JoltPreference
        get() = joltPreference

    // Subscribes to the signed-in user's own push topic ("jolt_user_<id>")
    fun subscribeToTopics() {
        val userId = joltPreference.getUserData()?.user?.id ?: 0
        if (userId > 0) FirebaseMessaging.getInstance().subscribeToTopic("jolt_user_$userId")
    }

    // Do Not Disturb is on (any interruption filter other than "all")
    fun isDoNotDisturbActive(): Boolean =
        application.getNotificationManager().currentInterruptionFilter > NotificationManager.INTERRUPTION_FILTER_ALL

    // Whether a call from this number may ring through Do Not Disturb (the system's call filter)
    fun isCallAllowed(number: String): Boolean = try {
        application.getNotificationManager().matchesCallFilter(android.net.Uri.fromParts("tel", number, null))
    } catch (e: SecurityException) {
        false
    }

    // Makes sure the channel exists and answers its id; a silent channel makes no sound (progress notifications).
    fun buildChannelId(name: String, silent: Boolean): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = if (silent) NotificationManager.IMPORTANCE_LOW else NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(name, name, importance)
            if (silent) channel.setSound(null, null)
            application.getNotificationManager().createNotificationChannel(channel)
        }
        return name
    }
}
