/*
 * Checks whether the call notification is up as a foreground service notification, reading and
 * writing the controller's shared state. It stops and clears when the service is gone, resets on a
 * binding generation mismatch, marks the notification posted when found, retries every 50 ms until
 * lastEventTime, and otherwise falls back to a simpler notification.
 */
package app.incallui.callbacks;

import android.app.Notification;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import callsupport.CallManagerHelper;

public final class BaselineObserverRunnable implements Runnable {

    public final CallNotificationController observer;

    public BaselineObserverRunnable(CallNotificationController observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        CallNotificationController observer = this.observer;
        ResetRunnable fallback = observer.resetRunnable;
        CallManagerHelper callManager = observer.callState.slot;
        if (callManager.service != null) {
            if (observer.bindingGeneration != callManager.getGeneration()) {
                observer.reset();
                fallback.run();
                return;
            }
            observation: {
                try {
                    // Look for the observed foreground notification among the active ones.
                    for (StatusBarNotification sbn : observer.notificationManager.getActiveNotifications()) {
                        // A match needs the same ID, no tag and the foreground-service flag; a
                        // tagged notification with the same ID is not counted.
                        if (sbn.getId() == observer.notificationId && sbn.getTag() == null
                                && (sbn.getNotification().flags & Notification.FLAG_FOREGROUND_SERVICE) != 0) {
                            observer.foregroundActive = false;
                            observer.foregroundPosted = true;
                            if (observer.pendingNotification != null && !observer.updateRichNotification()) {
                                fallback.run();
                            }
                            return;
                        }
                    }
                    // lastEventTime works as a deadline in uptime milliseconds; if it is 200 ms
                    // ahead, this check reruns up to about four more times before giving up.
                    if (SystemClock.uptimeMillis() < observer.lastEventTime) {
                        observer.mainHandler.postDelayed(observer.retryTask, 50);
                        return;
                    }
                } catch (RuntimeException e) {
                    observer.fallbackReason = "baseline_observation_failed";
                    observer.logStateChange("fallback_selected");
                    CallNotificationController.reportFailure(e, "baseline_observation");
                    // Breaking out skips the unobserved reason below, so the failure reason set
                    // here is kept.
                    break observation;
                }
                observer.fallbackReason = "baseline_unobserved";
                observer.logStateChange("fallback_selected");
            }
            observer.richUpdateRejected = true;
            observer.foregroundActive = false;
            observer.pendingNotification = null;
            // If even the fallback notification cannot be posted, the reset runnable runs.
            if (!observer.postFallbackNotification(true)) {
                fallback.run();
            }
            return;
        }
        observer.stopAndCancel();
        observer.notificationSource = null;
        observer.notificationId = 0;
    }
}
