package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import androidx.preference.Preference;

import k8.h;

import org.xml.sax.Attributes;

public final class SettingsChangeListener implements Preference.OnPreferenceChangeListener {
    // Maps the local name of the attribute at the given index to its ordinal.
    public static int attributeOrdinal(Attributes attributes, int index) {
        return h.g_2.fromString(attributes.getLocalName(index)).ordinal();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        return SettingsFragment.onSettingsChange(preference, obj);
    }
}
