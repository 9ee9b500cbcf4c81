/*
 * Dagger members injector that sets ConfigurationFragment's settings field from a single
 * JoltPreference provider. create wraps the provider; injectMembers fetches a value and stores it
 * through the static injectSettings, which callers can also use with a value they already hold.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference;

import dagger.MembersInjector;

import app.injection.c_2;

public final class ConfigurationFragment_MembersInjector implements MembersInjector<ConfigurationFragment> {
    private final c_2<JoltPreference> settingsProvider;

    private ConfigurationFragment_MembersInjector(c_2<JoltPreference> provider) {
        this.settingsProvider = provider;
    }

    public static MembersInjector<ConfigurationFragment> create(c_2<JoltPreference> provider) {
        return new ConfigurationFragment_MembersInjector(provider);
    }

    public static void injectSettings(ConfigurationFragment configurationFragment, JoltPreference joltPreference) {
        configurationFragment.settings = joltPreference;
    }

    @Override
    public void injectMembers(ConfigurationFragment configurationFragment) {
        // The provider is queried on each injection, not when the injector is built.
        injectSettings(configurationFragment, this.settingsProvider.get());
    }
}
