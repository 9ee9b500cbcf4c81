package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// View binding of fragment_simple_you_answering (the Simple You answering style's answer area).
public final class FullLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fullLayout;

  @NonNull
  public final ImageView answer;

  @NonNull
  public final TextView endAccept;

  @NonNull
  public final ImageView reject;

  @NonNull
  public final TextView rejectWithMessage;

  @NonNull
  public final TextView remindMe;

  private FullLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fullLayout, @NonNull ImageView answer, @NonNull TextView endAccept, @NonNull ImageView reject, @NonNull TextView rejectWithMessage, @NonNull TextView remindMe) {
    this.rootView = rootView;
    this.fullLayout = fullLayout;
    this.answer = answer;
    this.endAccept = endAccept;
    this.reject = reject;
    this.rejectWithMessage = rejectWithMessage;
    this.remindMe = remindMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simple_you_answering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer;
      ImageView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) break missingId;
      id = R.id.endAccept;
      TextView endAccept = ViewBindings.findChildViewById(rootView, id);
      if (endAccept == null) break missingId;
      id = R.id.reject;
      ImageView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) break missingId;
      id = R.id.rejectWithMessage;
      TextView rejectWithMessage = ViewBindings.findChildViewById(rootView, id);
      if (rejectWithMessage == null) break missingId;
      id = R.id.remindMe;
      TextView remindMe = ViewBindings.findChildViewById(rootView, id);
      if (remindMe == null) break missingId;
      return new FullLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView, answer, endAccept, reject, rejectWithMessage, remindMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
