package app.incallui.callbacks;

import com.zenvovo.phoneapp.modules.incallui.ContactCache;

import logging.Logger;

public final class CallLogger {

  public static void logDebug(Object c, String message) {
    Object[] objArr = {tagFor(c), message};
    Logger.root.debug("%s%s", objArr);
  }

  public static void logInfo(Object c, String message) {
    Object[] args = new Object[] { tagFor(c), message };
    Logger.root.info("%s%s", args);
  }

  public static void logWarning(Object c, String message) {
    Object[] args = new Object[] { tagFor(c), message };
    Logger.root.warn("%s%s", args);
  }

  public static void logDebugWithValue(Object value, String message, Object obj) {
    Object[] arr = new Object[0];
    Logger.root.debug(tagFor(value) + message + obj, arr);
  }

  public static String tagFor(Object c) {
    return c == null ? "" : c.getClass().getSimpleName() + " - ";
  }

  public static void logPair(String message, String obj) {
    Object[] args = new Object[] { message.concat(" - "), obj };
    Logger.root.debug("%s%s", args);
  }

  public static void logFeatureValue(ContactCache c, String message, Object obj) {
    Object[] arr = new Object[0];
    Logger.root.debug(tagFor(c) + message + obj, arr);
  }

  public static void logInCallDebug(Object c, String message) {
    Logger.tag("InCall").logDebug(tagFor(c), message);
  }

  public static void logInCallError(Object c, String message) {
    Logger.tag("InCall").logError("%s%s", tagFor(c), message);
  }

  public static void logInCallWarning(Object c, String message) {
    Logger.tag("InCall").logWarning("%s%s", tagFor(c), message);
  }
}
