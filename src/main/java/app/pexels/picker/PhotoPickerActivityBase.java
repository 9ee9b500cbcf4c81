package app.pexels.picker;

import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker;

import ui.base.BaseActivity;

/** Base of the photo picker that injects its dependencies once, when its context becomes available. */
public abstract class PhotoPickerActivityBase extends BaseActivity {

  public PhotoPickerActivityBase() {
    X(context -> inject());
  }

  public boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      PhotoPickerComponent component = (PhotoPickerComponent) generatedComponent();
      component.injectPhotoPicker((PexelPhotoPicker) this);
    }
  }
}
