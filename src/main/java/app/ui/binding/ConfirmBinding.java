package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

// View binding of R.layout.bs_dialog (the confirm bottom sheet: icon, title, message, small message, two buttons).
public final class ConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton negative;

  @NonNull
  public final MaterialButton positive;

  @NonNull
  public final TextView smallMessage;

  @NonNull
  public final TextView title;

  public ConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull MaterialButton negative, @NonNull MaterialButton positive, @NonNull TextView smallMessage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.smallMessage = smallMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
