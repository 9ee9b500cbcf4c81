package app.cache

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.di.BaseApplication
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import utils.getNotificationManager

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
