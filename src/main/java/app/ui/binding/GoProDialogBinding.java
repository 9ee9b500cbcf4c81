package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenvovo.phoneapp.R;

// View binding of R.layout.bs_go_pro_dialog (the "get Jolt Pro" bottom sheet).
public final class GoProDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton getPro;

  @NonNull
  public final TextView smallMsg;

  @NonNull
  public final TextView textDesc;

  private GoProDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancel,
      @NonNull MaterialButton getPro, @NonNull TextView smallMsg, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.getPro = getPro;
    this.smallMsg = smallMsg;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoProDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoProDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_go_pro_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoProDialogBinding bind(@NonNull View rootView) {
    int id = R.id.cancel;
    MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
    if (cancel != null) {
      id = R.id.get_pro;
      MaterialButton getPro = ViewBindings.findChildViewById(rootView, id);
      if (getPro != null) {
        id = R.id.small_msg;
        TextView smallMsg = ViewBindings.findChildViewById(rootView, id);
        if (smallMsg != null) {
          id = R.id.text_desc;
          TextView textDesc = ViewBindings.findChildViewById(rootView, id);
          if (textDesc != null) {
            return new GoProDialogBinding((LinearLayout) rootView, cancel, getPro, smallMsg, textDesc);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
