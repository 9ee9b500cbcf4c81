package notifications;

import android.content.Context;

public final class PermissionChecker {
   public static boolean hasPermission(Context context, String permission) {
      boolean result;
      if (f0.a_2.checkSelfPermission(context, permission) == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
