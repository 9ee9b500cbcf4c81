/*
 * Stores the session timeout in milliseconds in the owner's preference store and logs it at
 * verbose level, using the owner through its FailureListener type.
 */
package app.analytics;

import base.FailureListener;

public final class SessionTimeoutSetter implements Runnable {
  public final long timeoutMillis;
  public final EventProcessor owner;

  public SessionTimeoutSetter(EventProcessor ev, long l) {
    timeoutMillis = l;
    owner = ev;
  }

  @Override
  public final void run() {
    FailureListener parent = owner;
    parent.getPreferenceStore().sessionTimeout.set(this.timeoutMillis);
    parent.getLogger().verbose.log("Session timeout duration set", this.timeoutMillis);
  }
}
