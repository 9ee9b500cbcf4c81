/*
 * Wraps the runtime permission check into a boolean helper.
 */
package notifications;

import android.content.Context;

public final class PermissionChecker {
   public static boolean hasPermission(Context context, String permission) {
      boolean result;
      // A result of 0 is PackageManager.PERMISSION_GRANTED; any other result means denied.
      if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
