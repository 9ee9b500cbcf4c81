package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding for {@code fragment_default_answering} (the default answering style, AnswerFragment binds it). */
public final class DefaultAnsweringBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView answer;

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

  public DefaultAnsweringBinding(@NonNull LinearLayout root, @NonNull ImageView answer,
      @NonNull TextView endAccept, @NonNull LinearLayout fullLayout, @NonNull TextView ignoreCall,
      @NonNull ImageView reject, @NonNull TextView rejectWithMessage, @NonNull TextView remindMe) {
    this.root = root;
    this.answer = answer;
    this.endAccept = endAccept;
    this.fullLayout = fullLayout;
    this.ignoreCall = ignoreCall;
    this.reject = reject;
    this.rejectWithMessage = rejectWithMessage;
    this.remindMe = remindMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
