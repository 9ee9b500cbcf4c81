package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import app.ui.base.InjectedPreferenceFragment;

/** The role of Hilt's generated base of AppearanceFragment: its @Inject fields filled from the fragment component on attach. */
public abstract class Hilt_AppearanceFragment extends InjectedPreferenceFragment {
  @Override
  protected void injectMembers(Object component) {
    ((AppearanceFragment_GeneratedInjector) component).injectAppearanceFragment((AppearanceFragment) this);
  }
}
