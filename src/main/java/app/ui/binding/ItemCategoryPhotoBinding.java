package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// View binding of one photo of the Pexels picker (item_category_photo), bound by PexelPhotoAdapter
public final class ItemCategoryPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView attribute;
  @NonNull
  public final TextView attributePexelsLink;
  @NonNull
  public final ImageView checkImage;
  @NonNull
  public final RelativeLayout checkRelative;
  @NonNull
  public final ImageView imageview;
  @NonNull
  public final LinearLayout pexelsAttribute;

  public ItemCategoryPhotoBinding(@NonNull ConstraintLayout root, @NonNull TextView attribute,
      @NonNull TextView attributePexelsLink, @NonNull ImageView checkImage, @NonNull RelativeLayout checkRelative,
      @NonNull ImageView imageview, @NonNull LinearLayout pexelsAttribute) {
    this.root = root;
    this.attribute = attribute;
    this.attributePexelsLink = attributePexelsLink;
    this.checkImage = checkImage;
    this.checkRelative = checkRelative;
    this.imageview = imageview;
    this.pexelsAttribute = pexelsAttribute;
  }

  // Also the video tile of the Pexels video picker (VideoCategoryAdapter)
  @NonNull
  public static ItemCategoryPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(com.zenvovo.phoneapp.R.layout.item_category_photo, parent, attach);
    return new ItemCategoryPhotoBinding(root, root.findViewById(com.zenvovo.phoneapp.R.id.attribute),
        root.findViewById(com.zenvovo.phoneapp.R.id.attributePexelsLink), root.findViewById(com.zenvovo.phoneapp.R.id.checkImage),
        root.findViewById(com.zenvovo.phoneapp.R.id.checkRelative), root.findViewById(com.zenvovo.phoneapp.R.id.imageview),
        root.findViewById(com.zenvovo.phoneapp.R.id.pexelsAttribute));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
