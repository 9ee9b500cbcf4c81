/*
 * Gives one target four roles: SettingsFragment preference clicks, a provider callback that
 * registers the target as a subscriber on the provided object, an execute returning the target's
 * F(), and an invoke passing the state's o field to e0.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import android.util.Log;

import androidx.preference.Preference;

import h2.s_2;

import lc.c_2;

import m2.h1_2;

public final class SettingsRolloutListener implements Preference.OnPreferenceClickListener, mc.a_2.a_3, s_2.a_2, mj.a_2.a_3 {
    public final Object target;

    public SettingsRolloutListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void b(mj.b_2 provider) {
        qh.d_2 subscriber = (qh.d_2) this.target;
        ((ok.a_2) provider.get()).a(subscriber);
        // Registration happens before the log check, so it runs whether or not FirebaseCrashlytics
        // debug logging is on.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return SettingsFragment.onSettingsRolloutClick((SettingsFragment) this.target, preference);
    }

    @Override
    public Object execute() {
        return ((c_2) this.target).F();
    }

    @Override
    public void invoke(Object obj) {
        ((e2.f0_2.c_2) obj).e0(((h1_2) this.target).o);
    }
}
