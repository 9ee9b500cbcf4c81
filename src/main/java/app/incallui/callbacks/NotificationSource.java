package app.incallui.callbacks;

import android.app.Notification;

/** Builds the call notification again (for the plain fallback when the rich one is refused). */
public interface NotificationSource {
  Notification build();
}
