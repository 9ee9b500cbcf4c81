/*
 * Inflates the recent-config item layout and wraps its card root and four child views: a category
 * name text and three images. inflate looks the children up in a fixed order and either returns a
 * full binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

public final class RecentConfigItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView catName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView profilePic;

  public RecentConfigItemBinding(@NonNull CardView rootView, @NonNull TextView catName,
      @NonNull ImageView icon, @NonNull ImageView image, @NonNull ImageView profilePic) {
    this.rootView = rootView;
    this.catName = catName;
    this.icon = icon;
    this.image = image;
    this.profilePic = profilePic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent, which may be null, only supplies layout parameters. The
    // returned root is not added to it, and the caller must attach getRoot itself.
    View rootView = inflater.inflate(R.layout.item_recent_config, parent, false);
    int id;
    missingId: {
      id = R.id.catName;
      TextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.profilePic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a CardView. Any other root fails here with
      // ClassCastException rather than the missing-id message.
      return new RecentConfigItemBinding((CardView) rootView, catName, icon, image, profilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
