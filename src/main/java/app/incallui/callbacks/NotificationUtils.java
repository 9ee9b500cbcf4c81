/*
 * Sets whether a notification built by the given builder is colorized.
 */
package app.incallui.callbacks;

import android.app.Notification;

public final class NotificationUtils {

  public static void setNotificationColorized(Notification.Builder builder, boolean colorized) {
    builder.setColorized(colorized);
  }
}
