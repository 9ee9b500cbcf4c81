/*
 * Routes a preference click to AppearanceFragment's static click handler after casting the stored
 * target to AppearanceFragment; the handler's result tells the preference framework whether the
 * click was handled.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class AppearancePreferenceListener implements Preference.OnPreferenceClickListener, SwipeRefreshLayout.f_2 {
    public final Object target;

    public AppearancePreferenceListener(Object obj) {
        this.target = obj;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return AppearanceFragment.onAppearancePreferenceClick((AppearanceFragment) this.target, preference);
    }
}
