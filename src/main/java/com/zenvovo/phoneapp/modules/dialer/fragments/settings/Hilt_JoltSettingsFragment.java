package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import app.ui.base.InjectedPreferenceFragment;

/** The role of Hilt's generated base of JoltSettingsFragment: its @Inject fields filled from the fragment component on attach. */
public abstract class Hilt_JoltSettingsFragment extends InjectedPreferenceFragment {
  @Override
  protected void injectMembers(Object component) {
    ((JoltSettingsFragment_GeneratedInjector) component).injectJoltSettingsFragment((JoltSettingsFragment) this);
  }
}
