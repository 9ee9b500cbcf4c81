package app.handlers;

import app.ui.base.InjectedFragment;

/**
 * The role of Hilt's generated base of the Glide and Aura answer fragment (CallOverlayFragment): the fragment's
 * component (from the call screen's), its @Inject fields filled on attach, and Hilt's view-model factory.
 */
public abstract class ContactPickerAdapter extends InjectedFragment {
  public ContactPickerAdapter() {
    super(0);
  }

  @Override
  protected void injectMembers(Object component) {
    ((CallOverlayInjector) component).injectCallOverlay((CallOverlayFragment) this);
  }
}
