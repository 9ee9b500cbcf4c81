/*
 * Checks whether this app is the default dialer, logging a warning once per stretch of not being
 * default.
 */
package app.listeners;

import android.content.Context;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TelecomUtil {

    /**
     * Cleared when the app is default again, so a later loss of default status logs anew.
     */
    public static boolean notDefaultLogged = false;

    static {
        new ConcurrentHashMap<>();
    }

    public static boolean isDefaultDialer(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // TextUtils.equals tolerates null, so a null default dialer package yields false here.
        boolean isDefault = TextUtils.equals(context.getPackageName(), telecomManager.getDefaultDialerPackage());
        if (isDefault) {
            notDefaultLogged = false;
        } else if (!notDefaultLogged) {
            Logger.log(Log.WARN, "TelecomUtil", "Dialer is not currently set to be default dialer");
            notDefaultLogged = true;
        }
        return isDefault;
    }

}
