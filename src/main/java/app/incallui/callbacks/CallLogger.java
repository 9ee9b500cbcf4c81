/*
 * Static logging helpers that write to android.util.Log under the single tag "InCall". Each
 * message is prefixed with the simple class name of a context object, built by tagFor.
 */
package app.incallui.callbacks;

import com.zenvovo.phoneapp.modules.incallui.ContactCache;

import android.util.Log;

public final class CallLogger {

  public static void logDebug(Object c, String message) {
    // The format "%s%s" just joins the prefix and the message.
    Object[] objArr = {tagFor(c), message};
    Log.d("InCall", String.format("%s%s", objArr));
  }

  public static void logInfo(Object c, String message) {
    Object[] args = new Object[] { tagFor(c), message };
    Log.i("InCall", String.format("%s%s", args));
  }

  public static void logWarning(Object c, String message) {
    Object[] args = new Object[] { tagFor(c), message };
    Log.w("InCall", String.format("%s%s", args));
  }

  public static void logDebugWithValue(Object value, String message, Object obj) {
    Object[] arr = new Object[0];
    // The value is appended with string concatenation, so a null obj prints as "null".
    Log.d("InCall", tagFor(value) + message + obj);
  }

  public static String tagFor(Object c) {
    // Worked example: an instance of class Foo gives "Foo - ". A null object gives an empty
    // prefix.
    return c == null ? "" : c.getClass().getSimpleName() + " - ";
  }

  public static void logPair(String message, String obj) {
    // Worked example: ("state", "active") logs "state - active". A null message throws
    // NullPointerException.
    Object[] args = new Object[] { message.concat(" - "), obj };
    Log.d("InCall", String.format("%s%s", args));
  }

  public static void logFeatureValue(ContactCache c, String message, Object obj) {
    Object[] arr = new Object[0];
    Log.d("InCall", tagFor(c) + message + obj);
  }

  public static void logInCallDebug(Object c, String message) {
    Log.d("InCall", tagFor(c) + message);
  }

  public static void logInCallError(Object c, String message) {
    // Error-level counterpart of logInCallDebug, using the same prefix.
    Log.e("InCall", tagFor(c) + message);
  }

  public static void logInCallWarning(Object c, String message) {
    Log.w("InCall", tagFor(c) + message);
  }
}
