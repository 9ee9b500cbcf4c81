/*
 * Builds and posts missed-call notifications from recent call-log rows, and clears them again.
 * showNotifications reads up to the rows returned by CallLogManager and resolves each to contact
 * info and an avatar. It posts one grouped notification per row, then a summary notification that
 * lists them in an inbox style. Every notification carries the same delete intent, and the summary
 * is always posted under tag "MissedCallNotifier" and id 1. clearMissedCalls marks the matching
 * call-log rows as old and read in the background, then cancels that summary.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.os.UserManagerCompat;

import app.backup2.AvatarGenerator;
import app.backup2.PlaceholderBitmaps;
import app.incallui.callbacks.MissedCall;
import app.util.CallPreferences;

import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2;
import com.zenvovo.phoneapp.modules.missedcall.CallLogNotificationsService;

import java.util.ArrayList;
import java.util.Iterator;


public final class MissedCallNotifier {
   public static MissedCallNotifier instance;
   public Context context;

   /**
    * Lazily creates the shared notifier; the context given on the first call is kept for the
    * process, and contexts passed later are ignored.
    */
   public static MissedCallNotifier getInstance(Context context) {
      if (instance == null) {
         MissedCallNotifier missedCallNotifier = new MissedCallNotifier();
         missedCallNotifier.context = context;
         instance = missedCallNotifier;
      }

      return instance;
   }

   /**
    * Swiping away any missed-call notification fires this service intent. Request code 0 with
    * FLAG_UPDATE_CURRENT means every call reuses the same PendingIntent.
    */
   public final PendingIntent createMarkAsReadIntent() {
      Intent intent = new Intent(this.context, CallLogNotificationsService.class);
      intent.setAction("com.android.dialer.calllog.ACTION_MARK_NEW_MISSED_CALLS_AS_OLD");
      return PendingIntent.getService(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
   }

   /**
    * Makes a minimal title-only notification, used as the public version, so a locked screen shows
    * no caller name or number.
    */
   public final NotificationCompat.Builder createNotificationBuilder(String missedCallTitle) {
      NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "Missed Call Notifications");
      builder.setContentTitle(missedCallTitle);
      PendingIntent callLogIntent = PendingIntent.getActivity(this.context, 0, new Intent(this.context, DialerActivityv2.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      builder.setContentIntent(callLogIntent);
      builder.setAutoCancel(true);
      builder.setSmallIcon(R.drawable.ic_stat_phone_missed_24dp);
      PendingIntent intent = this.createMarkAsReadIntent();
      builder.setDeleteIntent(intent);
      return builder;
   }

   /**
    * A count of -1 means the count is taken from the call log. A count of 0 clears instead of
    * posting. The number argument is only used when the call-log rows do not match the count.
    */
   public final void showNotifications(int count, String number) {
      Context context = this.context;
      // Channels exist only from API 26; recreating an existing channel on each call is harmless,
      // and the id must match the builders below.
      if (Build.VERSION.SDK_INT >= 26) {
         NotificationChannel channel = new NotificationChannel("Missed Call Notifications", context.getString(R.string.notification_missedCallsTitle), NotificationManager.IMPORTANCE_DEFAULT);
         ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
      }

      CallLogManager callLogManager = CallLogManager.getInstance(context);
      // Fetches rows using the same type value, 3, that clearMissedCalls uses in its selection.
      ArrayList<CallLogManager.CallLogEntry> callLogEntries = callLogManager.callLogQuery.getCalls(3);
      // -1 means the count is taken from the missed calls found in the call log
      if (count == -1) {
         if (callLogEntries == null) {
            return;
         }

         count = callLogEntries.size();
      }

      if (count == 0) {
         this.clearMissedCalls();
      } else {
         // Per-entry details are only used when the call log matches the expected count
         boolean useEntries;
         // For example, count 2 with 2 rows uses each row's own number, time and presentation.
         // Count 2 with 3 rows ignores them and uses the passed number and the current time for
         // every row.
         if (callLogEntries != null && callLogEntries.size() == count) {
            useEntries = true;
         } else {
            useEntries = false;
         }

         if (callLogEntries != null && !callLogEntries.isEmpty()) {
            long when = System.currentTimeMillis();
            String title;
            // Singular or plural title, chosen from the row count. It is only used for the
            // summary's public version.
            if (callLogEntries.size() <= 1) {
               title = context.getString(R.string.notification_missedCallTitle);
            } else {
               title = context.getString(R.string.notification_missedCallsTitle);
            }

            NotificationCompat.InboxStyle summary = new NotificationCompat.InboxStyle();
            Iterator<CallLogManager.CallLogEntry> missedCallsIterator = callLogEntries.iterator();

            while (missedCallsIterator.hasNext()) {
               CallLogManager.CallLogEntry callLogEntry = missedCallsIterator.next();
               if (useEntries) {
                  when = callLogEntry.timestamp;
               } else {
                  when = System.currentTimeMillis();
               }

               CallLogManager lookupManager = CallLogManager.getInstance(context);
               String entryNumber = useEntries ? callLogEntry.number : number;
               int presentation;
               if (useEntries) {
                  presentation = callLogEntry.presentation;
               } else {
                  presentation = 1;
               }

               // Without matching rows, presentation 1 and a null country ISO are passed along
               // with the caller-supplied number.
               MissedCall playerContact = lookupManager.getContactInfo(presentation, entryNumber, useEntries ? callLogEntry.countryIso : null);
               int resId;
               // A userType of 1 switches the inbox line label to the work-call string; the
               // per-entry title stays the generic one.
               if (playerContact.userType == 1L) {
                  resId = R.string.notification_missedWorkCallTitle;
               } else {
                  resId = R.string.notification_missedCallTitle;
               }

               String name = playerContact.name;
               MissedCallAvatar avatar = new MissedCallAvatar(context, playerContact);
               Bitmap largeIcon;
               // Contacts without a photo get a rendered placeholder at contact-photo size. If
               // that yields null, the avatar bitmap is tried as a second fallback.
               if (playerContact.photoUri == null) {
                  largeIcon = PlaceholderBitmaps.renderPlaceholder(context, playerContact.name, context.getResources().getDimensionPixelSize(R.dimen.contact_photo_size));
               } else {
                  largeIcon = avatar.getBitmap();
               }

               if (largeIcon == null) {
                  largeIcon = avatar.getBitmap();
               }

               // The "Expressive" avatar style redraws the chosen icon at its own size; this is
               // skipped when both sources produced no bitmap.
               if (largeIcon != null && "Expressive".equals(CallPreferences.getAvatarStyle(context))) {
                  largeIcon = AvatarGenerator.generate(largeIcon, playerContact.name, largeIcon.getWidth(), largeIcon.getHeight());
               }

               NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Missed Call Notifications");
               // Each row adds one line to the summary's inbox style, such as "<missed call title>
               // <name>".
               String missedCallText = context.getText(resId) + " " + name;
               if (missedCallText != null) {
                  summary.addLine(missedCallText);
               }

               builder.setSmallIcon(R.drawable.ic_stat_phone_missed_24dp);
               builder.setContentTitle(context.getString(R.string.notification_missedCallTitle));
               builder.setContentText(name);
               builder.setPublicVersion(this.createNotificationBuilder(context.getString(R.string.notification_missedCallTitle)).build());
               PendingIntent callLogIntent = PendingIntent.getActivity(this.context, 0, new Intent(this.context, DialerActivityv2.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
               builder.setContentIntent(callLogIntent);
               builder.setAutoCancel(true);
               builder.setWhen(when);
               // The shared group key lets the system bundle these under the summary posted below
               // with setGroupSummary.
               builder.setGroup("MISSED_CALL_GROUP_NOTIFICATION");
               PendingIntent markAsReadIntent = this.createMarkAsReadIntent();
               builder.setDeleteIntent(markAsReadIntent);
               if (largeIcon != null) {
                  builder.setLargeIcon(largeIcon);
               }

               // Call-back and message actions only for a usable, non-restricted number
               boolean bRet = UserManagerCompat.isUserUnlocked(context);
               // Actions are added only when the user is unlocked, the number is non-empty, and it
               // is not the restricted-number handle. Otherwise the notification only opens the
               // dialer.
               if (bRet && !TextUtils.isEmpty(entryNumber) && !TextUtils.equals(entryNumber, context.getString(R.string.handle_restricted))) {
                     CharSequence str = context.getString(R.string.notification_missedCall_call_back);
                     Intent serviceIntent = new Intent(context, CallLogNotificationsService.class);
                     serviceIntent.setAction("com.android.dialer.calllog.CALL_BACK_FROM_MISSED_CALL_NOTIFICATION");
                     serviceIntent.putExtra("MISSED_CALL_NUMBER", entryNumber);
                     // The request code comes from the hash of the timestamp. The call-back and
                     // message intents share it but differ in action, so they stay separate
                     // PendingIntents.
                     PendingIntent pendingService = PendingIntent.getService(context, String.valueOf(when).hashCode(), serviceIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     builder.addAction(R.drawable.ic_round_phone_24, str, pendingService);

                  // Addresses containing "@", or its URL-encoded form "%40", get only the
                  // call-back action, with no message action.
                  if (!entryNumber.contains("@") && !entryNumber.contains("%40")) {
                     String messageLabel = context.getString(R.string.notification_missedCall_message);
                     Intent smsIntent = new Intent(context, CallLogNotificationsService.class);
                     smsIntent.setAction("com.android.dialer.calllog.SEND_SMS_FROM_MISSED_CALL_NOTIFICATION");
                     smsIntent.putExtra("MISSED_CALL_NUMBER", entryNumber);
                     PendingIntent smsPendingIntent = PendingIntent.getService(context, String.valueOf(when).hashCode(), smsIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     builder.addAction(R.drawable.ic_message_square_outline, messageLabel, smsPendingIntent);
                  }
               }


               ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).notify("MissedCallNotifier", String.valueOf(when).hashCode(), builder.build());
            }

            // The summary notification uses the same tag as the per-row ones but the fixed id 1,
            // so reposting replaces it. clearMissedCalls cancels it by that id.
            NotificationCompat.Builder summaryBiulder = new NotificationCompat.Builder(context, "Missed Call Notifications");
            summaryBiulder.setSmallIcon(R.drawable.ic_stat_phone_missed_24dp);
            summaryBiulder.setContentTitle(context.getString(R.string.notification_missedCallTitle));
            // The text counts call-log rows, not the count argument, so it can differ from count
            // when the rows did not match.
            summaryBiulder.setContentText(callLogEntries.size() + " missed calls");
            summaryBiulder.setPublicVersion(this.createNotificationBuilder(title).build());
            PendingIntent callLogIntent = PendingIntent.getActivity(this.context, 0, new Intent(this.context, DialerActivityv2.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            summaryBiulder.setContentIntent(callLogIntent);
            summaryBiulder.setAutoCancel(true);
            summaryBiulder.setStyle(summary);
            // After the loop, when holds the value from the last row processed, so the summary
            // takes that row's time.
            summaryBiulder.setWhen(when);
            summaryBiulder.setGroup("MISSED_CALL_GROUP_NOTIFICATION");
            summaryBiulder.setGroupSummary(true);
            PendingIntent markAsReadIntent = this.createMarkAsReadIntent();
            summaryBiulder.setDeleteIntent(markAsReadIntent);
            Notification notification = summaryBiulder.build();
            // These bits are set on the built Notification rather than through the builder, so
            // build() cannot overwrite them.
            notification.flags |= 1;
            notification.defaults |= 4;
            Log.i("MissedCallNotifier", "Adding missed call notification.");
            ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).notify("MissedCallNotifier", 1, notification);
         } else {
            // Rows were null or empty while count was non-zero, so any stale summary is removed
            // instead.
            this.clearMissedCalls();
         }
      }

   }

   /**
    * Requires both call-log permissions. Without them nothing runs, and even the summary
    * notification is left in place.
    */
   public final void clearMissedCalls() {
      Context context = this.context;
      if (PermissionChecker.hasPermission(context, "android.permission.READ_CALL_LOG") && PermissionChecker.hasPermission(context, "android.permission.WRITE_CALL_LOG")) {
         // The provider update runs on AsyncTask's background executor so the caller's thread is
         // not blocked by the content resolver.
         AsyncTask.execute(new Runnable() {
            @Override
            public final void run() {
               Context context = MissedCallNotifier.this.context;
               // The call log is only updated for an unlocked user. The summary cancel below still
               // happens when the user is locked.
               if (UserManagerCompat.isUserUnlocked(context)) {
                  ContentValues values = new ContentValues();
                  values.put("new", 0);
                  values.put("is_read", 1);

                  try {
                     // Only rows still flagged new with type 3 are marked old and read. Provider
                     // failures are logged and do not stop the cancel that follows.
                     context.getContentResolver().update(CallLog.Calls.CONTENT_URI, values, "new = 1 AND type = ?", new String[]{Integer.toString(3)});
                  } catch (Exception e) {
                     Log.w("MissedCallNotifier", "ContactsProvider update command failed", e);
                  }
               }

               ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel("MissedCallNotifier", 1);
            }
         });
      }

   }
}
