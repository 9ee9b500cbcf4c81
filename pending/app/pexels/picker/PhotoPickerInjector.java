package app.pexels.picker;

import activities.InjectableActivity;

import androidx.activity.ComponentActivity;

import ui.base.BaseActivity;

/** Runs the dependency injection of the activity once its context is available; the variant selects the activity type. */
public final class PhotoPickerInjector implements c.b_2 {
  public PhotoPickerInjector(BaseActivity activity, int variant) {
    this.variant = variant;
    this.activity = activity;
  }

  public final int variant;

  public final BaseActivity activity;

  @Override
  public void a(ComponentActivity componentActivity) {
    switch (variant) {
      case 0:
        ((PhotoPickerActivityBase) activity).inject();
        return;
      default:
        ((InjectableActivity) activity).inject();
        return;
    }
  }
}
