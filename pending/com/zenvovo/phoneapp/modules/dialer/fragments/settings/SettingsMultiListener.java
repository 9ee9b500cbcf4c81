/*
 * One target, four roles, each casting it: SettingsFragment clicks, a time mapping on x_2, a c
 * callback to g3.f_2.a, and an invoke passing the state's m() to i0.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import androidx.preference.Preference;

import g3.x_2;

import h2.s_2;

import i2.j_2;

import m2.h1_2;

public final class SettingsMultiListener implements Preference.OnPreferenceClickListener, g3.e_2.d_2, s_2.a_2, j_2.b_2 {
    public final Object target;

    public SettingsMultiListener(Object obj) {
        this.target = obj;
    }

    @Override
    public long a(long time) {
        x_2 streamInfo = (x_2) this.target;
        // Multiplying before dividing keeps precision for times under 1000000: e = 48000 and time
        // = 1500000 give 72000, passed along with 0 and j - 1.
        return h2.s0_2.j((streamInfo.e * time) / 1000000, 0L, streamInfo.j - 1);
    }

    @Override
    public void c(long time, h2.g0_2 buffer) {
        g3.f_2.a(time, buffer, ((n4.d0_2) this.target).b);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return SettingsFragment.onSettingsMultiClick((SettingsFragment) this.target, preference);
    }

    @Override
    public void invoke(Object obj) {
        ((e2.f0_2.c_2) obj).i0(((h1_2) this.target).m());
    }
}
