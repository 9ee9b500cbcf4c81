/*
 * Adapts one stored target to two callbacks: a preference click forwarded to AppearanceFragment's
 * static handler, and a result callback taking a picked Uri for TabsBackgroundActivity. Each
 * method casts target to its own role's type.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import android.net.Uri;

import androidx.lifecycle.x_2;
import androidx.preference.Preference;

import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsBackgroundActivity;
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsBackgroundActivity.PickAndCropMediaCoroutine;

import hv.i_2;

public final class AppearanceBackgroundListener implements Preference.OnPreferenceClickListener, d.b_2 {
    /**
     * Untyped so one class can serve both roles; a target of the wrong type fails only when a
     * method casts it.
     */
    public final Object target;

    public AppearanceBackgroundListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void a(Object obj) {
        TabsBackgroundActivity this$0 = (TabsBackgroundActivity) this.target;
        Uri uri = (Uri) obj;
        int zeroIndex = TabsBackgroundActivity.ZERO_INDEX;
        // A null Uri skips both onMediaSelected and the coroutine launch.
        if (uri != null) {
            this$0.onMediaSelected();
            i_2.b(x_2.q(this$0), null, null, new PickAndCropMediaCoroutine(this$0, uri, null), 3);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return AppearanceFragment.onAppearanceBackgroundClick((AppearanceFragment) this.target, preference);
    }
}
