/*
 * Creates a NotificationChannel, taking importance first and passing it last to the platform
 * constructor.
 */
package app.incallui.callbacks;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    public static NotificationChannel createChannel(int importance, String id, String name) {
        return new NotificationChannel(id, name, importance);
    }
}
