/*
 * Pairs a preference click, forwarded to SettingsFragment's static handler, with a result callback
 * that sends a picked Uri to BackgroundPage's openVideoTrim. The target must match whichever role
 * the instance serves, because each method casts it.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import android.net.Uri;

import androidx.preference.Preference;

import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage;

public final class BackgroundPageUriListener implements Preference.OnPreferenceClickListener, d.b_2 {
    public final Object target;

    public BackgroundPageUriListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void a(Object obj) {
        BackgroundPage this$0 = (BackgroundPage) this.target;
        Uri uri = (Uri) obj;
        int zeroValue = BackgroundPage.ZERO_VALUE;
        // A null Uri is dropped without calling openVideoTrim.
        if (uri != null) {
            this$0.openVideoTrim(uri);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return SettingsFragment.onBackgroundPageUriClick((SettingsFragment) this.target, preference);
    }
}
