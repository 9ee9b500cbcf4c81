/*
 * One stored target, two roles: preference changes go to AutoRedialSetting's static handler, and a
 * provider callback stores the provided instance on the holder.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import androidx.preference.Preference;

import mi.c_2;

public final class AutoRedialPreferenceListener implements Preference.OnPreferenceChangeListener, mj.a_2.a_3 {
    public final Object target;

    public AutoRedialPreferenceListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void b(mj.b_2 provider) {
        c_2 holder = (c_2) this.target;
        // Under the holder's lock the instance is stored and then its b() is called; a null is
        // stored but b() is skipped.
        synchronized (holder) {
            jh.a_2 instance = (jh.a_2) provider.get();
            holder.b = instance;
            if (instance != null) {
                instance.b();
            }
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        return AutoRedialSetting.onAutoRedialPreferenceChange((AutoRedialSetting) this.target, preference, obj);
    }
}
