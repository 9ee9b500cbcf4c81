package databinding;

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

// View binding of fragment_swipe_up_answering (the Swipe Up answering style's answer area, SwipeUp).
public final class SwipeUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout answerContainer;

  @NonNull
  public final ImageView answerHandle;

  @NonNull
  public final LinearLayout fullLayout;

  @NonNull
  public final TextView ignoreCall;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final ImageView messageHandle;

  @NonNull
  public final ImageView rejectHandle;

  @NonNull
  public final TextView remindMe;

  @NonNull
  public final FrameLayout rightContainer;

  private SwipeUpBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout answerContainer,
      @NonNull ImageView answerHandle, @NonNull LinearLayout fullLayout, @NonNull TextView ignoreCall,
      @NonNull FrameLayout leftContainer, @NonNull ImageView messageHandle, @NonNull ImageView rejectHandle,
      @NonNull TextView remindMe, @NonNull FrameLayout rightContainer) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerHandle = answerHandle;
    this.fullLayout = fullLayout;
    this.ignoreCall = ignoreCall;
    this.leftContainer = leftContainer;
    this.messageHandle = messageHandle;
    this.rejectHandle = rejectHandle;
    this.remindMe = remindMe;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swipe_up_answering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeUpBinding bind(@NonNull View rootView) {
    int id = R.id.answerContainer;
    missingId: {
      FrameLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) break missingId;
      id = R.id.answerHandle;
      ImageView answerHandle = ViewBindings.findChildViewById(rootView, id);
      if (answerHandle == null) break missingId;
      LinearLayout fullLayout = (LinearLayout) rootView;
      id = R.id.ignoreCall;
      TextView ignoreCall = ViewBindings.findChildViewById(rootView, id);
      if (ignoreCall == null) break missingId;
      id = R.id.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) break missingId;
      id = R.id.messageHandle;
      ImageView messageHandle = ViewBindings.findChildViewById(rootView, id);
      if (messageHandle == null) break missingId;
      id = R.id.rejectHandle;
      ImageView rejectHandle = ViewBindings.findChildViewById(rootView, id);
      if (rejectHandle == null) break missingId;
      id = R.id.remindMe;
      TextView remindMe = ViewBindings.findChildViewById(rootView, id);
      if (remindMe == null) break missingId;
      id = R.id.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) break missingId;
      return new SwipeUpBinding((LinearLayout) rootView, answerContainer, answerHandle, fullLayout, ignoreCall,
          leftContainer, messageHandle, rejectHandle, remindMe, rightContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
