/*
 * Keeps final references to one answer area's views: answer and reject images, a centre image,
 * several text actions and its frame layouts. All of them are handed in through the constructor,
 * since this class has no bind or inflate method of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// View binding of fragment_asus_answering (the Asus answering style's answer area).
public final class FramedItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView answer;

  @NonNull
  public final FrameLayout answeringLayout;

  @NonNull
  public final FrameLayout bichWala;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final TextView endAccept;

  @NonNull
  public final LinearLayout fullLayout;

  @NonNull
  public final TextView ignoreCall;

  @NonNull
  public final ImageView reject;

  @NonNull
  public final TextView rejectWithMessage;

  @NonNull
  public final TextView remindMe;

  /**
   * Arguments are positional and types repeat (three ImageView, four TextView, two FrameLayout),
   * so the call must follow this exact order. Swapping answer and reject, for example, compiles
   * and binds them the wrong way round.
   */
  public FramedItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView answer,
      @NonNull FrameLayout answeringLayout, @NonNull FrameLayout bichWala,
      @NonNull ImageView centerImage, @NonNull TextView endAccept, @NonNull LinearLayout fullLayout,
      @NonNull TextView ignoreCall, @NonNull ImageView reject, @NonNull TextView rejectWithMessage,
      @NonNull TextView remindMe) {
    this.rootView = rootView;
    this.answer = answer;
    this.answeringLayout = answeringLayout;
    this.bichWala = bichWala;
    this.centerImage = centerImage;
    this.endAccept = endAccept;
    this.fullLayout = fullLayout;
    this.ignoreCall = ignoreCall;
    this.reject = reject;
    this.rejectWithMessage = rejectWithMessage;
    this.remindMe = remindMe;
  }

  /**
   * Returns the LinearLayout root given to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
