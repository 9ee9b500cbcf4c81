/*
 * Forwards a preference change and its new value to AppearanceFragment's static handler, returning
 * that handler's boolean unchanged.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import androidx.preference.Preference;

public final class AppearanceChangeListener implements Preference.OnPreferenceChangeListener {
    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        return AppearanceFragment.onAppearanceChange(preference, obj);
    }
}
