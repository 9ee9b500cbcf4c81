package app.handlers;

import app.ui.base.InjectedFragment;

/**
 * The role of Hilt's generated base of the Samsung answer fragment (SamsungAnswerFragment): the fragment's
 * component (from the call screen's), its @Inject fields filled on attach, and Hilt's view-model factory.
 */
public abstract class BaseFragment extends InjectedFragment {
  public BaseFragment() {
    super(0);
  }

  @Override
  protected void injectMembers(Object component) {
    ((SamsungAnswerInjector) component).injectSamsungAnswer((SamsungAnswerFragment) this);
  }
}
