/*
 * Binds the item_choose_social layout, whose RelativeLayout root holds an image and a label.
 * inflate creates the view, using the parent only for layout parameters, and passes it to bind.
 * bind requires both child ids and throws, naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenvovo.phoneapp.R;

public final class SocialItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ShapeableImageView socialImage;

  @NonNull
  public final TextView socialLabel;

  public SocialItemBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull ShapeableImageView socialImage, @NonNull TextView socialLabel) {
    this.root = root;
    this.container = container;
    this.socialImage = socialImage;
    this.socialLabel = socialLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SocialItemBinding inflate(@NonNull LayoutInflater inflater,
      LinearLayout parent) {
    // With attachToRoot false the parent only supplies layout parameters; the caller still has to
    // add the returned root itself.
    View root = inflater.inflate(R.layout.item_choose_social, parent, false);
    return bind(root);
  }

  @NonNull
  public static SocialItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a wrong root type fails before any id is checked.
    RelativeLayout container = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.item_social_image;
      ShapeableImageView socialImage = ViewBindings.findChildViewById(rootView, id);
      if (socialImage != null) {
        id = R.id.item_social_label;
        TextView socialLabel = ViewBindings.findChildViewById(rootView, id);
        if (socialLabel != null) {
          // root and container receive the same RelativeLayout.
          return new SocialItemBinding(container, container, socialImage, socialLabel);
        }
      }
      // Reached when either lookup returned null; id still holds the failed one, with the image
      // checked first and then the label.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
