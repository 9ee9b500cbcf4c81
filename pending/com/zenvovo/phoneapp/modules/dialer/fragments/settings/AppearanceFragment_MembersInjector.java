/*
 * Dagger members injector that fills AppearanceFragment's settings and dhunUtil fields from two
 * providers. create wraps the providers, and injectMembers takes a value from each, settings
 * first, and assigns it through the static inject methods. Callers that already hold the values
 * can use those inject methods directly.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference;
import com.zenvovo.phoneapp.utils.utilities.DhunUtil;

import dagger.MembersInjector;

import app.injection.c_2;

public final class AppearanceFragment_MembersInjector implements MembersInjector<AppearanceFragment> {
    private final c_2<DhunUtil> dhunUtilProvider;
    private final c_2<JoltPreference> settingsProvider;

    private AppearanceFragment_MembersInjector(c_2<JoltPreference> provider, c_2<DhunUtil> provider2) {
        this.settingsProvider = provider;
        this.dhunUtilProvider = provider2;
    }

    public static MembersInjector<AppearanceFragment> create(c_2<JoltPreference> provider, c_2<DhunUtil> provider2) {
        return new AppearanceFragment_MembersInjector(provider, provider2);
    }

    public static void injectDhunUtil(AppearanceFragment appearanceFragment, DhunUtil dhunUtil) {
        appearanceFragment.dhunUtil = dhunUtil;
    }

    public static void injectSettings(AppearanceFragment appearanceFragment, JoltPreference joltPreference) {
        appearanceFragment.settings = joltPreference;
    }

    @Override
    public void injectMembers(AppearanceFragment appearanceFragment) {
        // Values are fetched here at injection time, not when the injector is built; if the first
        // get() throws, dhunUtil is never assigned.
        injectSettings(appearanceFragment, this.settingsProvider.get());
        injectDhunUtil(appearanceFragment, this.dhunUtilProvider.get());
    }
}
