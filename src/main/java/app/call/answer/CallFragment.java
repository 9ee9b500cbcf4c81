package app.call.answer;

import app.ui.base.InjectedFragment;

/**
 * The role of Hilt's generated base of the Material 3 answer fragment (MaterialAnswerFragment): the fragment's component
 * (from the call screen's), its injected settings filled on attach, and Hilt's view-model factory.
 */
public abstract class CallFragment extends InjectedFragment {
  public CallFragment() {
    super(0);
  }

  @Override
  protected void injectMembers(Object component) {
    ((MaterialAnswerInjector) component).injectMaterialAnswer((MaterialAnswerFragment) this);
  }
}
