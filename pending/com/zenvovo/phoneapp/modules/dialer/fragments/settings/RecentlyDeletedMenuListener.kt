package com.zenvovo.phoneapp.modules.dialer.fragments.settings


import androidx.preference.Preference

import com.zenvovo.phoneapp.R


class RecentlyDeletedMenuListener(val owner: Any) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean { val configurationFragment = owner as ConfigurationFragment; return ConfigurationFragment.handlePreferenceChange(configurationFragment, preference, newValue) }
    // its other half, the recently deleted calls' toolbar menu (restore, delete permanently), is RecentlyDeletedActivity.onMenuItemClick
}
