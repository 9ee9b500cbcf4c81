package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvovo.phoneapp.ui.customviews.glowpad.GlowPadWrapper;

// View binding of fragment_glow_answer (the Google L answering style: the glow pad).
public final class GlowAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GlowPadWrapper incomingCallWidget;

  public GlowAnswerBinding(@NonNull LinearLayout rootView, @NonNull GlowPadWrapper incomingCallWidget) {
    this.rootView = rootView;
    this.incomingCallWidget = incomingCallWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
