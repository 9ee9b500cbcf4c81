/*
 * Dagger members injector that fills JoltSettingsFragment's languageHelper field with a
 * LocaleManager from one provider. create builds it, injectMembers fetches and assigns, and the
 * static injectLanguageHelper lets callers assign a value they already hold.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import dagger.MembersInjector;

import app.backup2.LocaleManager;

import app.injection.c_2;

public final class JoltSettingsFragment_MembersInjector implements MembersInjector<JoltSettingsFragment> {
    private final c_2<LocaleManager> languageHelperProvider;

    private JoltSettingsFragment_MembersInjector(c_2<LocaleManager> provider) {
        this.languageHelperProvider = provider;
    }

    public static MembersInjector<JoltSettingsFragment> create(c_2<LocaleManager> provider) {
        return new JoltSettingsFragment_MembersInjector(provider);
    }

    public static void injectLanguageHelper(JoltSettingsFragment joltSettingsFragment, LocaleManager localeManager) {
        joltSettingsFragment.languageHelper = localeManager;
    }

    @Override
    public void injectMembers(JoltSettingsFragment joltSettingsFragment) {
        // The provider is asked for a value on every injectMembers call.
        injectLanguageHelper(joltSettingsFragment, this.languageHelperProvider.get());
    }
}
