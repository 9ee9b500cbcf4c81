/*
 * Forwards a preference click to JoltSettingsFragment's static handler after casting the stored
 * target; a target of another type makes the cast throw ClassCastException.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import androidx.preference.Preference;

public final class JoltSettingsPreferenceListener implements Preference.OnPreferenceClickListener {
    public final Object target;

    public JoltSettingsPreferenceListener(Object obj) {
        this.target = obj;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return JoltSettingsFragment.onJoltSettingsPreferenceClick((JoltSettingsFragment) this.target, preference);
    }
}
