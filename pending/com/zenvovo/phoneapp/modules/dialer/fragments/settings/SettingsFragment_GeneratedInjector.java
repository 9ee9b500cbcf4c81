/*
 * Method an injection component implements to fill a SettingsFragment's fields.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

public interface SettingsFragment_GeneratedInjector {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
