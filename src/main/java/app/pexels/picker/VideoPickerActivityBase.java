package app.pexels.picker;

import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelVideoPicker;

import ui.base.BaseActivity;

/** Base of the video picker that injects its dependencies once, when its context becomes available. */
public abstract class VideoPickerActivityBase extends BaseActivity {

  public VideoPickerActivityBase() {
    X(context -> inject());
  }

  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      VideoPickerComponent component = (VideoPickerComponent) generatedComponent();
      component.injectVideoPicker((PexelVideoPicker) this);
    }
  }
}
