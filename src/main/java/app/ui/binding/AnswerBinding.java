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

// View binding of fragment_material_answering (the Material 3 answering style's answer area).
public final class AnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endAccept;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView rejectWithMessage;

  @NonNull
  public final TextView remindMe;

  @NonNull
  public final FrameLayout swipeHandle;

  @NonNull
  public final FrameLayout swipeRoot;

  private AnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView endAccept, @NonNull ImageView icon,
      @NonNull ImageView phoneIcon, @NonNull TextView rejectWithMessage, @NonNull TextView remindMe,
      @NonNull FrameLayout swipeHandle, @NonNull FrameLayout swipeRoot) {
    this.rootView = rootView;
    this.endAccept = endAccept;
    this.icon = icon;
    this.phoneIcon = phoneIcon;
    this.rejectWithMessage = rejectWithMessage;
    this.remindMe = remindMe;
    this.swipeHandle = swipeHandle;
    this.swipeRoot = swipeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_material_answering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerBinding bind(@NonNull View rootView) {
    int id = R.id.endAccept;
    missingId:
    {
      TextView endAccept = ViewBindings.findChildViewById(rootView, id);
      if (endAccept == null) break missingId;
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;
      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) break missingId;
      id = R.id.rejectWithMessage;
      TextView rejectWithMessage = ViewBindings.findChildViewById(rootView, id);
      if (rejectWithMessage == null) break missingId;
      id = R.id.remindMe;
      TextView remindMe = ViewBindings.findChildViewById(rootView, id);
      if (remindMe == null) break missingId;
      id = R.id.swipeHandle;
      FrameLayout swipeHandle = ViewBindings.findChildViewById(rootView, id);
      if (swipeHandle == null) break missingId;
      id = R.id.swipeRoot;
      FrameLayout swipeRoot = ViewBindings.findChildViewById(rootView, id);
      if (swipeRoot == null) break missingId;
      return new AnswerBinding((LinearLayout) rootView, endAccept, icon, phoneIcon, rejectWithMessage, remindMe,
          swipeHandle, swipeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
