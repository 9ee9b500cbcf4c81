package app.call.answer;

import app.ui.base.InjectedFragment;

/**
 * The role of Hilt's generated base of the Simple You answer fragment (SimpleAnswerFragment): the fragment's
 * component (from the call screen's), its @Inject fields filled on attach, and Hilt's view-model factory.
 */
public abstract class AnswerBaseFragment extends InjectedFragment {
  public AnswerBaseFragment() {
    super(0);
  }

  @Override
  protected void injectMembers(Object component) {
    ((SimpleAnswerInjector) component).injectSimpleAnswer((SimpleAnswerFragment) this);
  }
}
