/*
 * Keeps the call notification of an InCallService posted. It first tries a pending rich
 * notification with NotificationManager.notify. When that throws, it records what was rejected and
 * falls back to posting a notification from notificationSource as the service's foreground
 * notification, without its full-screen intent. A slot generation copied in reset gates
 * stopAndCancel, so teardown only touches the service and notification of the captured binding.
 * Failures are wrapped in IllegalStateExceptions carrying a classification and recovered remote
 * frames, then logged and sent to the crash reporter, whose runtime errors are swallowed.
 */
package app.incallui.callbacks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telecom.InCallService;
import android.util.Log;

import analytics.CrashReporter;
import callsupport.CallManagerHelper;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CallNotificationController {
    /**
     * Matches one whole tab- or space-indented line such as at
     * android.os.Binder.execTransact(Binder.java:1280), capturing class, method, file name and an
     * optional line number of up to six digits; multiline mode lets it scan every line of a
     * message.
     */
    public static final Pattern STACK_FRAME_PATTERN = Pattern.compile(
            "(?m)^[\\t ]*at ([A-Za-z0-9_.$]+)\\.([A-Za-z0-9_$<>]+)\\(([A-Za-z0-9_$]+\\.java)(?::([0-9]{1,6}))?\\)[\\t ]*$");
    public final Context context;
    public final NotificationManager notificationManager;
    public final CallServiceHolder callState;
    public final CallLogger logger;
    public final ResetRunnable resetRunnable;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final BaselineObserverRunnable retryTask = new BaselineObserverRunnable(this);
    public NotificationSource notificationSource;
    /**
     * Rich notification waiting for updateRichNotification; it is cleared after that call whether
     * notify succeeds or fails, and also by reset, fallback posting and stopAndCancel.
     */
    public Notification pendingNotification;
    /**
     * Slot generation captured by reset, Long.MIN_VALUE until reset runs; stopAndCancel only stops
     * or cancels while this equals the slot's current generation.
     */
    public long bindingGeneration = Long.MIN_VALUE;
    public String fallbackReason = "none";
    public boolean richUpdateRejected;
    /**
     * Set once a fallback notification is posted in the foreground; this or foregroundActive makes
     * stopAndCancel call stopForeground.
     */
    public boolean foregroundPosted;
    public boolean foregroundActive;
    public long lastEventTime;
    /**
     * Id used for notify, startForeground and cancel; 0 makes stopAndCancel skip the cancel.
     */
    public int notificationId;

    public CallNotificationController(Context context, NotificationManager notificationManager,
                                      CallServiceHolder callState, CallLogger logger,
                                      ResetRunnable resetRunnable) {
        this.context = context;
        this.notificationManager = notificationManager;
        this.callState = callState;
        this.logger = logger;
        this.resetRunnable = resetRunnable;
    }

    /**
     * Mirrors a cause chain as IllegalStateExceptions holding only the class name and
     * classification, not the original message. Depth stops at 8, so from n = 0 at most eight
     * levels are built and deeper causes are dropped; a null cause ends the chain.
     */
    public static IllegalStateException buildChainedException(int n, Throwable th) {
        if (th == null || n >= 8) {
            return null;
        }
        IllegalStateException illegalStateException = new IllegalStateException(
                th.getClass().getName() + " [" + classifyFailure(th) + "]",
                buildChainedException(n + 1, th.getCause()));
        illegalStateException.setStackTrace(recoverStackTrace(th));
        return illegalStateException;
    }

    /**
     * Rebuilds selected frames from a remote stack trace carried in the message when the
     * exception itself has no local frames.
     */
    public static StackTraceElement[] recoverStackTrace(Throwable th) {
        StackTraceElement[] stackTrace = th.getStackTrace();
        String message = th.getMessage();
        // Local frames, a null message, or a message without the remote-trace prefix all return
        // the exception's own frames unchanged.
        if (stackTrace.length != 0 || message == null
                || !message.startsWith("Remote stack trace:\n")) {
            return stackTrace;
        }
        ArrayList<StackTraceElement> arrayList = new ArrayList();
        // Only the first 16384 characters are scanned and at most 16 frames kept, bounding work on
        // very long messages.
        String substring = message.substring(0, Math.min(message.length(), 16384));
        Matcher matcher = STACK_FRAME_PATTERN.matcher(substring);
        while (matcher.find() && arrayList.size() < 16) {
            String group = matcher.group(1);
            String group2 = matcher.group(2);
            String str = null;
            int i = -1;
            // Only listed class and method pairs get an expected file name; any other frame leaves
            // str null and is skipped.
            switch (group) {
                case "android.os.Binder":
                    if (!group2.equals("execTransactInternal") && !group2.equals("execTransact")) {
                        break;
                    }
                    str = "Binder.java";
                    break;
                case "android.app.INotificationManager$Stub":
                    if (!group2.equals("onTransact")) {
                        break;
                    }
                    str = "INotificationManager.java";
                    break;
                case "android.app.Notification$Builder":
                    if (!group2.equals("recoverBuilder") && !group2.equals("<init>")) {
                        break;
                    }
                    str = "Notification.java";
                    break;
                case "android.app.Notification$CallStyle":
                    switch (group2) {
                        case "getActionsListWithSystemActions":
                        case "makeAnswerAction":
                        case "makeNegativeAction":
                        case "restoreFromExtras":
                        case "makeAction":
                            str = "Notification.java";
                            break;
                    }
            }
            // The service class also matches numbered inner classes such as
            // NotificationManagerService$12, with one to three digits after the dollar sign.
            if (str == null && (group.equals("com.android.server.notification.NotificationManagerService") || group.matches("com\\.android\\.server\\.notification\\.NotificationManagerService\\$[0-9]{1,3}"))) {
                switch (group2) {
                    case "checkDisqualifyingFeatures":
                    case "checkUseFullScreenIntentPermission":
                    case "checkRestrictedCategories":
                    case "checkRemoteView":
                    case "makeStickyHun":
                    case "fixNotification":
                    case "enqueueNotificationInternal":
                    case "checkRemoteViews":
                    case "enqueueNotificationWithTag":
                        str = "NotificationManagerService.java";
                        break;
                }
            }
            if (str != null && str.equals(matcher.group(3))) {
                if (matcher.group(4) != null) {
                    i = Integer.parseInt(matcher.group(4));
                }
                arrayList.add(new StackTraceElement(group, group2, str, i));
            }
        }
        // If nothing matched, the original empty frame array is returned.
        if (arrayList.isEmpty()) {
            return stackTrace;
        }
        return arrayList.toArray(new StackTraceElement[0]);
    }

    /**
     * Checks message substrings in a fixed order and returns the first label that matches, so a
     * message holding two phrases gets the earlier one; null or unmatched messages give
     * UNCLASSIFIED.
     */
    public static String classifyFailure(Throwable th) {
        String message = th.getMessage();
        if (message == null) {
            return "UNCLASSIFIED";
        }
        if (message.contains("CallStyle notifications must")) {
            return "CALL_STYLE_REQUIRES_SERVICE_OR_FSI";
        }
        if (message.contains("invalid channel for service notification")) {
            return "MISSING_SERVICE_CHANNEL";
        }
        if (message.contains("invalid service notification")) {
            return "INVALID_SERVICE_ICON";
        }
        if (message.contains("Invalid FGS notification")) {
            return "INVALID_FGS_NOTIFICATION";
        }
        if (message.contains("PendingIntents attached to actions with remote inputs must be mutable")
                || message.contains("PendingIntents attached to contextual actions with remote inputs")) {
            return "IMMUTABLE_REMOTE_INPUT";
        }
        if (message.contains("Unexpected allowlist token")) {
            return "UNEXPECTED_ALLOWLIST_TOKEN";
        }
        if (message.contains("Foreground notification not confirmed")) {
            return "CONFIRMATION_TIMEOUT";
        }
        return "UNCLASSIFIED";
    }

    /**
     * The top exception names the phase, class and classification, while the chain starts at the
     * cause, since the exception itself is already summed up in the message. Crash-reporter
     * runtime failures are swallowed so reporting cannot break the caller.
     */
    public static void reportFailure(RuntimeException runtimeException, String str) {
        IllegalStateException illegalStateException = new IllegalStateException(
                "Call notification " + str + ": "
                        + runtimeException.getClass().getName() + " ["
                        + classifyFailure(runtimeException) + "]",
                buildChainedException(0, runtimeException.getCause()));
        illegalStateException.setStackTrace(recoverStackTrace(runtimeException));
        Log.e("CallNotification", "Notification failure: " + str, illegalStateException);
        try {
            CrashReporter reporter = CrashReporter.getInstance();
            reporter.setCustomKey("call_notification_failure_phase", str);
            reporter.log(illegalStateException.getMessage());
            reporter.recordException(illegalStateException);
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Throws IllegalArgumentException for a null notification or a small icon that is missing or
     * cannot be loaded; on API 26 and later it also requires a channel id registered with the
     * manager, while below 26 the icon check is the only one.
     */
    public static void validateNotification(Context context, NotificationManager notificationManager,
                                            Notification notification) {
        if (notification != null && notification.getSmallIcon() != null
                && notification.getSmallIcon().loadDrawable(context) != null) {
            if (Build.VERSION.SDK_INT < 26) {
                return;
            }
            if (notification.getChannelId() != null
                    && notificationManager.getNotificationChannel(notification.getChannelId()) != null) {
                return;
            }
            throw new IllegalArgumentException("Missing call notification channel");
        } else {
            throw new IllegalArgumentException("Missing or unreadable call notification icon");
        }
    }

    /**
     * Drops any queued retry and pending state and captures the slot's current generation, which
     * later gates stopAndCancel.
     */
    public final void reset() {
        this.mainHandler.removeCallbacks(this.retryTask);
        this.pendingNotification = null;
        this.notificationSource = null;
        this.richUpdateRejected = false;
        this.foregroundPosted = false;
        this.foregroundActive = false;
        this.bindingGeneration = this.callState.slot.getGeneration();
        this.fallbackReason = "none";
        logStateChange("binding_changed");
    }

    /**
     * Returns false without changing state when the slot has no service or when building,
     * validating or posting throws, reporting under the fallback phase. On success it cancels
     * retries, drops the pending rich notification and marks the fallback as posted.
     */
    public final boolean postFallbackNotification(boolean stripFullScreen) {
        NotificationManager notificationManager = this.notificationManager;
        CallServiceHolder callServiceHolder = this.callState;
        if (callServiceHolder.slot.service != null) {
            try {
                Notification notification = this.notificationSource.build();
                if (stripFullScreen) {
                    // Cloned so the changes apply only to the posted copy, not to the object build
                    // returned.
                    notification = notification.clone();
                    notification.fullScreenIntent = null;
                    // Only alert once
                    notification.flags |= 8;
                }
                // Validation runs before posting, so a bad icon or channel ends in the catch below
                // and returns false.
                validateNotification(this.context, notificationManager, notification);
                logPostingState(notificationManager, this.notificationId, notification, "fallback");
                int i = this.notificationId;
                InCallService inCallService = callServiceHolder.slot.service;
                Objects.requireNonNull(inCallService, "No InCallService available for a foreground notification");
                if (Build.VERSION.SDK_INT >= 29) {
                    ForegroundCompat.startForeground(inCallService, i, notification);
                } else {
                    inCallService.startForeground(i, notification);
                }
                this.mainHandler.removeCallbacks(this.retryTask);
                this.pendingNotification = null;
                this.foregroundActive = false;
                this.foregroundPosted = true;
                return true;
            } catch (RuntimeException e) {
                this.logger.getClass();
                reportFailure(e, "fallback");
            }
        }
        return false;
    }

    /**
     * Returns true when notify accepts pendingNotification. If notify throws, it marks the
     * rejection, logs the rejected notification's template, flags, full-screen intent, action
     * count, public version and large-icon type, reports the failure, then returns whatever
     * posting the stripped fallback returns.
     */
    public final boolean updateRichNotification() {
        NotificationManager notificationManager = this.notificationManager;
        try {
            logPostingState(notificationManager, this.notificationId, this.pendingNotification,
                    "foreground_update");
            notificationManager.notify(this.notificationId, this.pendingNotification);
            this.pendingNotification = null;
            return true;
        } catch (RuntimeException e) {
            this.richUpdateRejected = true;
            this.fallbackReason = "rich_update_rejected";
            logStateChange("fallback_selected");
            Notification notification = this.pendingNotification;
            try {
                CrashReporter reporter = CrashReporter.getInstance();
                // The android.template extra holds the style class name; plain is logged when it
                // is absent.
                reporter.setCustomKey("call_notification_rejected_style", notification.extras.getString("android.template", "plain"));
                reporter.setIntKey(notification.flags, "call_notification_rejected_flags");
                reporter.core.setCustomKey("call_notification_rejected_fsi", Boolean.toString(notification.fullScreenIntent != null));
                Notification.Action[] actionArr = notification.actions;
                reporter.setIntKey(actionArr == null ? 0 : actionArr.length, "call_notification_rejected_actions");
                reporter.core.setCustomKey("call_notification_rejected_public_version", Boolean.toString(notification.publicVersion != null));
                if (Build.VERSION.SDK_INT >= 28) {
                    // -1 records that there is no large icon; the icon type is only read on API 28
                    // and later.
                    int i = -1;
                    if (notification.getLargeIcon() != null) {
                        i = notification.getLargeIcon().getType();
                    }
                    reporter.setIntKey(i, "call_notification_rejected_large_icon_type");
                }
            } catch (RuntimeException ignored) {
            }
            this.logger.getClass();
            reportFailure(e, "update");
            this.pendingNotification = null;
            return postFallbackNotification(true);
        }
    }

    /**
     * Writes binding, fallback reason, id, mode and channel details as crash-reporter keys before
     * a post; channel importance is -1 when the channel is not registered. Runtime errors inside
     * are ignored so logging never blocks the post.
     */
    public final void logPostingState(NotificationManager notificationManager, int i, Notification notification, String str) {
        try {
            CrashReporter reporter = CrashReporter.getInstance();
            reporter.core.setCustomKey("call_notification_binding_generation", Long.toString(this.bindingGeneration));
            reporter.setCustomKey("call_notification_fallback_reason", this.fallbackReason);
            reporter.setIntKey(i, "call_notification_id");
            reporter.setCustomKey("call_notification_mode", str);
            reporter.core.setCustomKey("call_notifications_enabled", Boolean.toString(notificationManager.areNotificationsEnabled()));
            reporter.setCustomKey("call_notification_style", notification.extras.getString("android.template", "plain"));
            if (Build.VERSION.SDK_INT >= 26) {
                reporter.setCustomKey("call_notification_channel", notification.getChannelId());
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(notification.getChannelId());
                reporter.setIntKey(notificationChannel == null ? -1 : notificationChannel.getImportance(), "call_notification_channel_importance");
            }
            reporter.log("Posting call notification: " + str + " binding=" + this.bindingGeneration + " fallback_reason=" + this.fallbackReason);
        } catch (RuntimeException ignored) {
        }
    }

    public final void logStateChange(String str) {
        try {
            CrashReporter reporter = CrashReporter.getInstance();
            reporter.core.setCustomKey("call_notification_binding_generation", Long.toString(this.bindingGeneration));
            reporter.setCustomKey("call_notification_fallback_reason", this.fallbackReason);
            reporter.log("Call notification " + str + " binding=" + this.bindingGeneration + " fallback_reason=" + this.fallbackReason);
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Always cancels retries and clears the pending notification and both foreground flags.
     * Stopping foreground and cancelling by id happen only when the slot still holds a service
     * whose generation equals the one reset captured; each failure is reported under its own phase
     * and does not stop the rest.
     */
    public final void stopAndCancel() {
        this.mainHandler.removeCallbacks(this.retryTask);
        this.pendingNotification = null;
        CallManagerHelper serviceSlot = this.callState.slot;
        Service inCallService = serviceSlot.service;
        boolean z = true;
        // A generation changed since reset leaves the service and notification untouched.
        if (inCallService == null || this.bindingGeneration != serviceSlot.getGeneration()) {
            z = false;
        }
        CallLogger logger = this.logger;
        if (z) {
            if (this.foregroundActive || this.foregroundPosted) {
                try {
                    if (inCallService != null) {
                        // Remove the notification together with the foreground state
                        inCallService.stopForeground(1);
                    }
                } catch (RuntimeException e) {
                    logger.getClass();
                    reportFailure(e, "stop");
                }
            }
        }
        this.foregroundPosted = false;
        this.foregroundActive = false;
        if (z) {
            int i = this.notificationId;
            // Id 0 is never cancelled.
            if (i != 0) {
                try {
                    this.notificationManager.cancel(i);
                } catch (RuntimeException e2) {
                    logger.getClass();
                    reportFailure(e2, "cancel");
                }
            }
        }
    }
}
