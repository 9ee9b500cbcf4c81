package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final RelativeLayout bufferLayout;

  @NonNull
  public final RelativeLayout endCardLayout;

  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final LinearLayout progressRow;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final RelativeLayout sideBar;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout topBar;

  // The image passed after bufferLayout is not kept by this binding
  public VideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout playerFrame,
      @NonNull RelativeLayout overlayLayout, @NonNull RelativeLayout controlsLayout,
      @NonNull RelativeLayout bufferLayout, @NonNull ImageView imageView,
      @NonNull RelativeLayout errorLayout, @NonNull LinearLayout bottomRow,
      @NonNull ImageView thumbnailImage, @NonNull RelativeLayout topBar,
      @NonNull LinearLayout progressRow, @NonNull RelativeLayout sideBar,
      @NonNull ImageView posterImage, @NonNull RelativeLayout loadingLayout,
      @NonNull RelativeLayout endCardLayout, @NonNull PlayerView playerView) {
    this.rootLayout = rootView;
    this.playerFrame = playerFrame;
    this.overlayLayout = overlayLayout;
    this.controlsLayout = controlsLayout;
    this.bufferLayout = bufferLayout;
    this.errorLayout = errorLayout;
    this.bottomRow = bottomRow;
    this.thumbnailImage = thumbnailImage;
    this.topBar = topBar;
    this.progressRow = progressRow;
    this.sideBar = sideBar;
    this.posterImage = posterImage;
    this.loadingLayout = loadingLayout;
    this.endCardLayout = endCardLayout;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
