/*
 * Combines a preference click listener, delegating to SettingsFragment's static handler, with a
 * provider callback that stores the provided object in the target holder's b field.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import android.util.Log;

import androidx.preference.Preference;

import qh.c_2;

public final class CrashlyticsSettingsListener implements Preference.OnPreferenceClickListener, mj.a_2.a_3 {
    public final Object target;

    public CrashlyticsSettingsListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void b(mj.b_2 provider) {
        c_2 nativeComponentHolder = (c_2) this.target;
        // The debug line is written only when the FirebaseCrashlytics tag is loggable at level 3,
        // which is Log.DEBUG; the store below runs either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        nativeComponentHolder.b.set((qh.a_2) provider.get());
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return SettingsFragment.onCrashlyticsSettingsClick((SettingsFragment) this.target, preference);
    }
}
