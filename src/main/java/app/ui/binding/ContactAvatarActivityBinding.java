package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

// The views of activity_contact_avatar (ContactAvatarActivity), as ContactAvatarViewFactory finds them
public final class ContactAvatarActivityBinding implements ViewBinding {
  public final LinearLayout root;
  public final LinearLayout adViewContainer;
  public final RecyclerView recyclerView;
  public final LinearLayout previewContainer;
  public final ShapeableImageView avatarImage;
  public final ToolbarBinding toolbarBinding;

  public ContactAvatarActivityBinding(LinearLayout root, LinearLayout adViewContainer, RecyclerView recyclerView,
      LinearLayout previewContainer, ShapeableImageView avatarImage, ToolbarBinding toolbarBinding) {
    this.root = root;
    this.adViewContainer = adViewContainer;
    this.recyclerView = recyclerView;
    this.previewContainer = previewContainer;
    this.avatarImage = avatarImage;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
