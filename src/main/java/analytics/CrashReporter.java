package analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's crash reporter: custom keys, breadcrumbs and non-fatal exceptions. Crash reporting (Crashlytics) is
 * not in this build, so everything goes to the log; the keys set so far travel with each recorded exception.
 */
public final class CrashReporter {
  private static final String TAG = "CrashReporter";
  private static final CrashReporter INSTANCE = new CrashReporter();

  /** The key store (the reporter's core); set through it or through the reporter. */
  public final Core core = new Core();

  public static CrashReporter getInstance() {
    return INSTANCE;
  }

  public void setCustomKey(String key, String value) {
    core.setCustomKey(key, value);
  }

  public void setIntKey(int value, String key) {
    core.setCustomKey(key, Integer.toString(value));
  }

  public void log(String message) {
    Log.i(TAG, message);
  }

  public void recordException(Throwable throwable) {
    Log.e(TAG, "Non-fatal exception, keys " + core.snapshot(), throwable);
  }

  public static final class Core {
    private final Map<String, String> keys = new LinkedHashMap<>();

    public synchronized void setCustomKey(String key, String value) {
      keys.put(key, value);
    }

    synchronized String snapshot() {
      return keys.toString();
    }
  }
}
