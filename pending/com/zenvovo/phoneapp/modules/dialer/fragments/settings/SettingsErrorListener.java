/*
 * Shares one stored target among four roles: a preference click sent to SettingsFragment, an
 * accept that clears the target's d field, a c callback passing time, buffer and the target's b to
 * g3.f_2.b, and an invoke passing the state's f to c0.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import androidx.preference.Preference;

import h2.s_2;

import hj.i_2;

import i2.j_2;

import m2.h1_2;

import mt.c_2;

public final class SettingsErrorListener implements Preference.OnPreferenceClickListener, c_2, s_2.a_2, j_2.b_2 {
    public final Object target;

    public SettingsErrorListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        i_2 cacheClient = (i_2) this.target;
        Throwable error = (Throwable) obj;
        cacheClient.d = null;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return SettingsFragment.onSettingsErrorClick((SettingsFragment) this.target, preference);
    }

    @Override
    public void c(long time, h2.g0_2 buffer) {
        g3.f_2.b(time, buffer, ((n4.j0_2) this.target).b);
    }

    @Override
    public void invoke(Object obj) {
        h1_2 state = (h1_2) this.target;
        ((e2.f0_2.c_2) obj).c0(state.f);
    }
}
