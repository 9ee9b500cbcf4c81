/*
 * Reports whether a runtime permission is granted, by checking through PermissionHelper.
 */
package app.incallui.callbacks;

import android.content.Context;
import android.content.pm.PackageManager;

import compat.PermissionHelper;

public final class PermissionUtils {

  public static boolean hasPermission(Context context, String permission) {
    // Any result other than PERMISSION_GRANTED yields false.
    return PermissionHelper.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }
}
