package com.zenvovo.phoneapp.modules.dialer.fragments.answeringpackage;

import app.ui.base.InjectedFragment;

/**
 * The role of Hilt's generated base of the Swipe Up answer fragment (SwipeUp): the fragment's component (from the
 * call screen's), its @Inject fields filled on attach, and Hilt's view-model factory.
 */
public abstract class Hilt_SwipeUp extends InjectedFragment {
  public Hilt_SwipeUp() {
    super(0);
  }

  @Override
  protected void injectMembers(Object component) {
    ((SwipeUpInjector) component).injectSwipeUp((SwipeUp) this);
  }
}
