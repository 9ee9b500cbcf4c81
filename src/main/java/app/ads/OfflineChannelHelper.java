/*
 * Looks up the channel with id "offline_notification_channel"; the result is null if no such
 * channel has been created.
 */
package app.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class OfflineChannelHelper {
    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }
}
