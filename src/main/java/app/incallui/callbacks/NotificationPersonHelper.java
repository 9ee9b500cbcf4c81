/*
 * Static helper that attaches a caller Person to a notification builder, changing it in place.
 */
package app.incallui.callbacks;

import android.app.Notification;
import android.app.Person;

public final class NotificationPersonHelper {

    public static void addPerson(Notification.Builder builder, Person caller) {
        builder.addPerson(caller);
    }
}
