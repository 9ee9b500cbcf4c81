package app.incallui.callbacks;

import android.app.Notification;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

public final class BaselineObserverRunnable implements Runnable {

    public final BaselineObserver observer;

    public BaselineObserverRunnable(BaselineObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        BaselineObserver observer = this.observer;
        FallbackAction fallback = observer.fallbackAction;
        CallManagerHelper callManager = observer.callSource.current;
        if (callManager.call != null) {
            if (observer.observedGeneration != callManager.generation) {
                observer.reset();
                fallback.run();
                return;
            }
            observation: {
                try {
                    // Look for the observed foreground notification among the active ones.
                    for (StatusBarNotification sbn : observer.notificationManager.getActiveNotifications()) {
                        if (sbn.getId() == observer.notificationId && sbn.getTag() == null
                                && (sbn.getNotification().flags & Notification.FLAG_FOREGROUND_SERVICE) != 0) {
                            observer.observing = false;
                            observer.baselineFound = true;
                            if (observer.pendingUpdate != null && !observer.applyPendingUpdate()) {
                                fallback.run();
                            }
                            return;
                        }
                    }
                    if (SystemClock.uptimeMillis() < observer.observationDeadline) {
                        observer.handler.postDelayed(observer.observationTask, 50);
                        return;
                    }
                } catch (RuntimeException e) {
                    observer.fallbackReason = "baseline_observation_failed";
                    observer.logStage("fallback_selected");
                    BaselineObserver.logError(e, "baseline_observation");
                    break observation;
                }
                observer.fallbackReason = "baseline_unobserved";
                observer.logStage("fallback_selected");
            }
            observer.fallbackActive = true;
            observer.observing = false;
            observer.pendingUpdate = null;
            if (!observer.startFallback(true)) {
                fallback.run();
            }
            return;
        }
        observer.stopObserving();
        observer.observedKey = null;
        observer.notificationId = 0;
    }
}
