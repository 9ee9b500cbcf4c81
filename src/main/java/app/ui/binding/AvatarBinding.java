/*
 * Holds a RelativeLayout root and the ShapeableImageView inside it, both given to the constructor;
 * getRoot hands back the root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ShapeableImageView avatar;

  public AvatarBinding(@NonNull RelativeLayout root, @NonNull ShapeableImageView avatar) {
    this.root = root;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
