/*
 * Logs a screen_view event for a move from one screen entry to another. run strips screen_name and
 * screen_class from the stored Bundle, which changes the object the caller passed in, has the
 * helper build the event bundle, and hands it to logScreenView with both entries, the timestamp
 * and true.
 */
package app.analytics;

import android.os.Bundle;

public final class ScreenViewLogger implements Runnable {
  public final ConditionalProperty2 previous;
  public final ConditionalProperty2 current;
  public final Bundle params;
  public final long timestamp;
  public final SessionTracker owner;

  public ScreenViewLogger(SessionTracker sessiontracker, Bundle bundle, ConditionalProperty2 conditionalproperty, ConditionalProperty2 conditionalproperty1, long l) {
    params = bundle;
    previous = conditionalproperty;
    current = conditionalproperty1;
    timestamp = l;
    owner = sessiontracker;
  }

  public final void run() {
    Bundle bundle = params;
    bundle.remove("screen_name");
    bundle.remove("screen_class");
    bundle = owner.getHelper().buildEventBundle("screen_view", bundle, null, false);
    owner.logScreenView(previous, current, timestamp, true, bundle);
  }
}
