package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// View binding of fragment_samsung_answering (the Samsung answering style's answer area).
public final class SamsungAnsweringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView answerCall;

  @NonNull
  public final TextView endAccept;

  @NonNull
  public final LinearLayout fullLayout;

  @NonNull
  public final TextView ignoreCall;

  @NonNull
  public final FrameLayout motionLayout;

  @NonNull
  public final FrameLayout motionLayout2;

  @NonNull
  public final ImageView rejectCall;

  @NonNull
  public final TextView rejectWithMessage;

  @NonNull
  public final TextView remindMe;

  private SamsungAnsweringBinding(@NonNull LinearLayout rootView, @NonNull ImageView answerCall,
      @NonNull TextView endAccept, @NonNull LinearLayout fullLayout, @NonNull TextView ignoreCall,
      @NonNull FrameLayout motionLayout, @NonNull FrameLayout motionLayout2, @NonNull ImageView rejectCall,
      @NonNull TextView rejectWithMessage, @NonNull TextView remindMe) {
    this.rootView = rootView;
    this.answerCall = answerCall;
    this.endAccept = endAccept;
    this.fullLayout = fullLayout;
    this.ignoreCall = ignoreCall;
    this.motionLayout = motionLayout;
    this.motionLayout2 = motionLayout2;
    this.rejectCall = rejectCall;
    this.rejectWithMessage = rejectWithMessage;
    this.remindMe = remindMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamsungAnsweringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamsungAnsweringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_samsung_answering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamsungAnsweringBinding bind(@NonNull View rootView) {
    int id = R.id.answerCall;
    missingId: {
      ImageView answerCall = ViewBindings.findChildViewById(rootView, id);
      if (answerCall == null) break missingId;
      id = R.id.endAccept;
      TextView endAccept = ViewBindings.findChildViewById(rootView, id);
      if (endAccept == null) break missingId;
      LinearLayout fullLayout = (LinearLayout) rootView;
      id = R.id.ignoreCall;
      TextView ignoreCall = ViewBindings.findChildViewById(rootView, id);
      if (ignoreCall == null) break missingId;
      id = R.id.motionLayout;
      FrameLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) break missingId;
      id = R.id.motionLayout2;
      FrameLayout motionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout2 == null) break missingId;
      id = R.id.rejectCall;
      ImageView rejectCall = ViewBindings.findChildViewById(rootView, id);
      if (rejectCall == null) break missingId;
      id = R.id.rejectWithMessage;
      TextView rejectWithMessage = ViewBindings.findChildViewById(rootView, id);
      if (rejectWithMessage == null) break missingId;
      id = R.id.remindMe;
      TextView remindMe = ViewBindings.findChildViewById(rootView, id);
      if (remindMe == null) break missingId;
      return new SamsungAnsweringBinding((LinearLayout) rootView, answerCall, endAccept, fullLayout, ignoreCall,
          motionLayout, motionLayout2, rejectCall, rejectWithMessage, remindMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
