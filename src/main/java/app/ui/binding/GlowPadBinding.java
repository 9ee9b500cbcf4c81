/*
 * Wraps a LinearLayout root and the GlowPadWrapper inside it, and exposes the root through
 * getRoot. The caller finds both views and passes them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenvovo.phoneapp.ui.customviews.glowpad.GlowPadWrapper;

import androidx.viewbinding.ViewBinding;

public final class GlowPadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GlowPadWrapper glowPad;

  public GlowPadBinding(@NonNull LinearLayout rootView, @NonNull GlowPadWrapper glowPad) {
    this.rootView = rootView;
    this.glowPad = glowPad;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
