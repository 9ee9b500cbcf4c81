/*
 * Joins a preference click listener for JoltSettingsFragment with a media3 effect callback on the
 * target. The callback adds the texture and time to list j, then maps the texture's a key to its
 * program and time in k.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import aj.c_2;

import androidx.preference.Preference;

import l2.f2_2;

public final class JoltSettingsMediaListener implements Preference.OnPreferenceClickListener, androidx.media3.effect.k_2.a_2 {
    public final Object target;

    public JoltSettingsMediaListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void a(androidx.media3.effect.k_2 program, e2.w_2 texture, long time) {
        androidx.media3.effect.m_2 frameQueue = (androidx.media3.effect.m_2) this.target;
        c_2.f(!frameQueue.r);
        l2.k_2.a();
        frameQueue.j.add(new f2_2(texture, time));
        frameQueue.k.put(texture.a, new androidx.media3.effect.m_2.d_2(program, time));
        // o() runs only after both j and k hold the new entry.
        frameQueue.o();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return JoltSettingsFragment.onJoltSettingsMediaClick((JoltSettingsFragment) this.target, preference);
    }
}
