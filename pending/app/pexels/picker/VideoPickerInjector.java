package app.pexels.picker;

import activities.InjectableHostActivity;

import androidx.activity.ComponentActivity;

import ui.base.BaseActivity;

/** Runs the dependency injection of the activity once its context is available; the variant selects the activity type. */
public final class VideoPickerInjector implements c.b_2 {
  public VideoPickerInjector(BaseActivity activity, int variant) {
    this.variant = variant;
    this.activity = activity;
  }

  public final int variant;

  public final BaseActivity activity;

  @Override
  public void a(ComponentActivity componentActivity) {
    switch (variant) {
      case 0:
        ((VideoPickerActivityBase) activity).inject();
        return;
      default:
        ((InjectableHostActivity) activity).inject();
        return;
    }
  }
}
