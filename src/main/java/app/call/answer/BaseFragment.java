package app.call.answer;

import app.ui.base.InjectedFragment;

/**
 * The role of Hilt's generated Hilt_AnswerFragment: the fragment's component (from the call screen's), the
 * answer fragment's @Inject fields filled on attach, and Hilt's view-model factory.
 */
public abstract class BaseFragment extends InjectedFragment {
  public BaseFragment() {
    super(0);
  }

  @Override
  protected void injectMembers(Object component) {
    ((AnswerFragmentInjector) component).injectAnswerFragment((AnswerFragment) this);
  }
}
