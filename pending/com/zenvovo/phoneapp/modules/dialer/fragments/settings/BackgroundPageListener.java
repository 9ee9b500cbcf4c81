/*
 * Gives one stored target three roles, each casting it differently: a preference click forwarded
 * to SettingsFragment, a picked Uri handed to BackgroundPage's openCrop, and an invoke that passes
 * the state's f field to the received object's f method.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import android.net.Uri;

import androidx.preference.Preference;

import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage;

import h2.s_2;

import m2.h1_2;

public final class BackgroundPageListener implements Preference.OnPreferenceClickListener, d.b_2, s_2.a_2 {
    public final Object target;

    public BackgroundPageListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void a(Object obj) {
        BackgroundPage this$0 = (BackgroundPage) this.target;
        Uri uri = (Uri) obj;
        int zeroValue = BackgroundPage.ZERO_VALUE;
        // Only a non-null Uri reaches openCrop.
        if (uri != null) {
            this$0.openCrop(uri);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return SettingsFragment.onBackgroundPageClick((SettingsFragment) this.target, preference);
    }

    @Override
    public void invoke(Object obj) {
        h1_2 state = (h1_2) this.target;
        ((e2.f0_2.c_2) obj).f(state.f);
    }
}
