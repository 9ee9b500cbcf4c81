package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenvovo.phoneapp.R;

// View binding of the answering-style chooser (galve_ria_new), bound by GalveRiaNew
public final class GalveRiaNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ToolbarBinding3 tl;
  @NonNull
  public final ShapeableImageView ctuneImage;
  @NonNull
  public final ShapeableImageView tintInsideImageView;
  @NonNull
  public final FrameLayout answerStyleFragment;
  @NonNull
  public final CompoundButton showRemindMeButton;
  @NonNull
  public final RecyclerView ansStyleList;
  @NonNull
  public final FrameLayout adViewContainer;

  private GalveRiaNewBinding(@NonNull LinearLayout root) {
    this.root = root;
    this.tl = ToolbarBinding3.bind(root.findViewById(R.id.tl));
    this.ctuneImage = root.findViewById(R.id.ctuneImage);
    this.tintInsideImageView = root.findViewById(R.id.tintInsideImageView);
    this.answerStyleFragment = root.findViewById(R.id.answerStyleFragment);
    this.showRemindMeButton = root.findViewById(R.id.showRemindMeButton);
    this.ansStyleList = root.findViewById(R.id.ansStyleList);
    this.adViewContainer = root.findViewById(R.id.adViewContainer);
  }

  @NonNull
  public static GalveRiaNewBinding inflate(@NonNull LayoutInflater inflater) {
    return new GalveRiaNewBinding((LinearLayout) inflater.inflate(R.layout.galve_ria_new, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
