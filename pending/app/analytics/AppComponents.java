/*
 * Exposes the shared clock, Android context, event store, logger and task scheduler.
 */
package app.analytics;

import android.content.Context;

import util.Clock;

public interface AppComponents {
  Clock getClock();

  Context getContext();

  EventStore getStore();

  ShowProgressCoroutine getLogger();

  TaskScheduler getScheduler();
}
