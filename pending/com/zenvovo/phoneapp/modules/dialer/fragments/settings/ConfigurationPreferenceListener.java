/*
 * Serves as a preference click listener deferring to ConfigurationFragment's static handler and as
 * an nh.d_2 callback whose c method passes the target and the given container to
 * FirebaseInAppMessagingDisplayRegistrar.a. Each method casts target to its own expected type.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import androidx.preference.Preference;

import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

import nh.u_2;

public final class ConfigurationPreferenceListener implements Preference.OnPreferenceClickListener, nh.d_2 {
    public final Object target;

    public ConfigurationPreferenceListener(Object obj) {
        this.target = obj;
    }

    @Override
    public Object c(u_2 container) {
        return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) this.target, container);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return ConfigurationFragment.onConfigurationPreferenceClick((ConfigurationFragment) this.target, preference);
    }
}
