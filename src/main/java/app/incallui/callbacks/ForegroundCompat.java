package app.incallui.callbacks;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** Starts the in-call service in the foreground as a phone-call service (API 29+). */
public final class ForegroundCompat {
  private ForegroundCompat() {}

  public static void startForeground(Service service, int id, Notification notification) {
    service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
  }
}
