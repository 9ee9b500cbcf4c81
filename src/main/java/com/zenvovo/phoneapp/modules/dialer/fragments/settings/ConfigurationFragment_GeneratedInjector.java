/*
 * Method an injection component implements to fill a ConfigurationFragment's fields.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

public interface ConfigurationFragment_GeneratedInjector {
    void injectConfigurationFragment(ConfigurationFragment configurationFragment);
}
