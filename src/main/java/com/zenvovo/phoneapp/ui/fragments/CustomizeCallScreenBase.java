package com.zenvovo.phoneapp.ui.fragments;

import app.ui.base.InjectedFragment;
import com.zenvovo.phoneapp.R;

/**
 * The role of Hilt's generated base of the customize hub's fragment (CustomizeCallScreen): its layout, the fragment's
 * component (from the hub's) and its injected settings and contacts helper filled on attach.
 */
public abstract class CustomizeCallScreenBase extends InjectedFragment {
  public CustomizeCallScreenBase() {
    super(R.layout.fragment_customize_call_screen);
  }

  @Override
  protected void injectMembers(Object component) {
    ((CustomizeCallScreenInjector) component).injectCustomizeCallScreen((CustomizeCallScreen) this);
  }
}
