/*
 * On call, runs ensureReady on owner.a before reading its dataStore, checks that store with
 * ServiceRegistry.requireInitialized, then returns the result of loadAppData for appId or lets any
 * exception from these steps propagate.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zzic;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
  public final zzic owner;
  public final String appId;

  public AppInstanceIdCallable(zzic zzic2, String s) {
    appId = s;
    owner = zzic2;
  }

  @Override
  public final Object call() throws Exception {
    owner.a.ensureReady();
    DataStore datastore = owner.a.dataStore;
    ServiceRegistry.requireInitialized(datastore);
    return datastore.loadAppData(appId);
  }
}
