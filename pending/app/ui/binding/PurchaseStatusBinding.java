/*
 * Binds an already inflated purchase-status layout. bind checks four child ids in a fixed order
 * and builds the binding around the given root, or throws an exception naming the first id it
 * could not find. getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenvovo.phoneapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchaseStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView titleText;

  /**
   * The refresh icon comes first, ahead of the root, so the argument order differs from the field
   * order.
   */
  public PurchaseStatusBinding(@NonNull ImageView refreshIcon,
      @NonNull LinearLayout rootView, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.refreshIcon = refreshIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be a LinearLayout, because it is cast to one and kept as the root.
   */
  @NonNull
  public static PurchaseStatusBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, for example R.id.refreshPurchase when the
    // refresh icon is absent, and control falls through to the throw below.
    missingId: {
      id = R.id.message_tv;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.refreshPurchase;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ShapeableImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PurchaseStatusBinding(refreshIcon, (LinearLayout) rootView, messageText, titleText
      );
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
