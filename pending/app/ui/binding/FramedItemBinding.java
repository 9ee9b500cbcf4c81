package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramedItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FrameLayout thumbnailFrame;

  @NonNull
  public final FrameLayout thumbnailImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView value;

  public FramedItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull FrameLayout thumbnailFrame, @NonNull FrameLayout thumbnailImage,
      @NonNull ImageView image, @NonNull TextView name, @NonNull LinearLayout layout,
      @NonNull TextView hint, @NonNull ImageView badge, @NonNull TextView text,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.thumbnailFrame = thumbnailFrame;
    this.thumbnailImage = thumbnailImage;
    this.image = image;
    this.name = name;
    this.layout = layout;
    this.hint = hint;
    this.badge = badge;
    this.text = text;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
