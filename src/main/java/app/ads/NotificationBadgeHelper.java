/*
 * Turns off badges for a channel; this only has an effect if it is done before the channel is
 * created.
 */
package app.ads;

import android.app.NotificationChannel;

public final class NotificationBadgeHelper {
    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
