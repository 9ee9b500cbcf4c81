/*
 * Stores an app's event parameter bundle. When the timestamp flag is on, it then copies the bundle
 * into stored data, but only if the app's first '_f' event is under 15 seconds old and only
 * underscore-prefixed events are stored.
 */
package app.analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzic;

public final class EventBackfillTask implements Runnable {
    public zzic measurementService;
    public String appId;
    public Bundle params;

    @Override
    public final void run() {
        zzic measurementService = this.measurementService;
        Bundle params = this.params;
        String appId = this.appId;
        ServiceRegistry registry = measurementService.a;

        boolean enabledBackfill = registry.getFeatureFlags().isEnabled(null, ConfigFlags.backfill);
        boolean enabledCheckTimestamp = registry.getFeatureFlags().isEnabled(null, ConfigFlags.timestampCheck);
        // With both flags on and an empty bundle, the stored data for this app is cleared instead.
        if (params.isEmpty() && enabledBackfill && enabledCheckTimestamp) {
            EventDatabase database = registry.eventDatabase;
            ServiceRegistry.checkInitialized(database);
            database.deleteAll(appId);
            return;
        }
        EventDatabase database = registry.eventDatabase;
        ServiceRegistry.checkInitialized(database);
        // Parameters are stored before the backfill checks, so they stay stored even when no
        // backfill follows.
        database.storeParams(params, appId);
        if (enabledCheckTimestamp) {
            EventDatabase eventDatabase = registry.eventDatabase;
            ServiceRegistry.checkInitialized(eventDatabase);
            boolean hasOtherEvents = false;
            boolean isRecent = false;
            Cursor cursor = null;
            try {
                cursor = eventDatabase.getWritableDatabase().rawQuery("select timestamp from raw_events where app_id=? and name = '_f' limit 1;", new String[]{appId});
                // No '_f' row for the app means no backfill; the finally block still closes the
                // cursor on this return.
                if (!cursor.moveToFirst()) {
                    return;
                }
                long firstTimestamp = cursor.getLong(0);
                ((AppContext) eventDatabase.appContext).clock.getClass();
                // For example, a first timestamp of 1,000,000 ms counts as recent while the
                // current time is below 1,015,000 ms.
                isRecent = System.currentTimeMillis() < firstTimestamp + 15000L;
                // With '!' as escape, the pattern matches names starting with a literal
                // underscore, so '_f' is not counted but 'purchase' is; any count above zero
                // blocks the backfill.
                if (eventDatabase.queryLong("select count(*) from raw_events where app_id=? and name not like '!_%' escape '!' limit 1;", new String[]{appId}, 0L) > 0L) {
                    hasOtherEvents = true;
                }
            } catch (SQLiteException e) {
                // An error thrown before isRecent is set leaves it false and skips the backfill;
                // one thrown by the count query leaves hasOtherEvents false.
                eventDatabase.zzj().error.log("Error checking backfill conditions", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Backfill only while the '_f' event is recent and no event without a leading underscore is stored.
            if (isRecent && !hasOtherEvents) {
                EventDatabase backfillDatabase = registry.eventDatabase;
                ServiceRegistry.checkInitialized(backfillDatabase);
                backfillDatabase.backfill(appId, params);
            }
        }
    }
}
