/*
 * Method an injection component implements to fill a JoltSettingsFragment's fields.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

public interface JoltSettingsFragment_GeneratedInjector {
    void injectJoltSettingsFragment(JoltSettingsFragment joltSettingsFragment);
}
