/*
 * Dagger members injector for SettingsFragment holding three providers, for the language helper,
 * the JoltPreference settings and DhunUtil. create takes the providers in that order;
 * injectMembers fetches from each and assigns languageHelper, then settings, then dhunUtil through
 * the static inject methods, which callers can also use with values they already hold.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference;
import com.zenvovo.phoneapp.utils.utilities.DhunUtil;

import dagger.MembersInjector;

import app.backup2.LocaleManager;

import app.injection.c_2;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    private final c_2<DhunUtil> dhunUtilProvider;
    private final c_2<LocaleManager> languageHelperProvider;
    private final c_2<JoltPreference> settingsProvider;

    /**
     * The first provider feeds languageHelper, the second settings and the third dhunUtil, so call
     * sites of create must keep that order.
     */
    private SettingsFragment_MembersInjector(c_2<LocaleManager> provider, c_2<JoltPreference> provider2, c_2<DhunUtil> provider3) {
        this.languageHelperProvider = provider;
        this.settingsProvider = provider2;
        this.dhunUtilProvider = provider3;
    }

    public static MembersInjector<SettingsFragment> create(c_2<LocaleManager> provider, c_2<JoltPreference> provider2, c_2<DhunUtil> provider3) {
        return new SettingsFragment_MembersInjector(provider, provider2, provider3);
    }

    public static void injectDhunUtil(SettingsFragment settingsFragment, DhunUtil dhunUtil) {
        settingsFragment.dhunUtil = dhunUtil;
    }

    public static void injectLanguageHelper(SettingsFragment settingsFragment, LocaleManager localeManager) {
        settingsFragment.languageHelper = localeManager;
    }

    public static void injectSettings(SettingsFragment settingsFragment, JoltPreference joltPreference) {
        settingsFragment.settings = joltPreference;
    }

    @Override
    public void injectMembers(SettingsFragment settingsFragment) {
        // Each get() happens at injection time; if one throws, fields assigned before it stay
        // assigned and later ones stay unset.
        injectLanguageHelper(settingsFragment, this.languageHelperProvider.get());
        injectSettings(settingsFragment, this.settingsProvider.get());
        injectDhunUtil(settingsFragment, this.dhunUtilProvider.get());
    }
}
