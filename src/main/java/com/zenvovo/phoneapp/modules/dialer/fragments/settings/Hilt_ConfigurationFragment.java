package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import app.ui.base.InjectedPreferenceFragment;

/** The role of Hilt's generated base of ConfigurationFragment: its @Inject fields filled from the fragment component on attach. */
public abstract class Hilt_ConfigurationFragment extends InjectedPreferenceFragment {
  @Override
  protected void injectMembers(Object component) {
    ((ConfigurationFragment_GeneratedInjector) component).injectConfigurationFragment((ConfigurationFragment) this);
  }
}
