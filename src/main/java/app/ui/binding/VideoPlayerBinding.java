/*
 * Collects the views of a RelativeLayout root into final fields: a player frame, overlay and
 * control layouts, bars, images, a media3 PlayerView and a group of call-screen layouts. bind
 * fetches every view with findViewById in a single constructor call and checks none of the
 * results, so an id absent from the layout leaves that field null instead of throwing, unlike the
 * other bind methods here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.zenvovo.phoneapp.R;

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

  /**
   * Taken from R.id.player_view, separate from the playerFrame container that bind takes from
   * R.id.player_frame.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout topBar;

  // The customize hub's preview overlay and its tiles' contents (fragment_customize_call_screen)
  @NonNull
  public final ImageView callScreenOverlay;

  @NonNull
  public final LinearLayout chooseLayout;

  @NonNull
  public final LinearLayout answeringLayout;

  @NonNull
  public final LinearLayout callButtons;

  @NonNull
  public final LinearLayout ringtoneLayout;

  @NonNull
  public final LinearLayout backgroundLayout;

  // The image passed after bufferLayout is not kept by this binding
  public VideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout playerFrame,
      @NonNull RelativeLayout overlayLayout, @NonNull RelativeLayout controlsLayout,
      @NonNull RelativeLayout bufferLayout, @NonNull ImageView imageView,
      @NonNull RelativeLayout errorLayout, @NonNull LinearLayout bottomRow,
      @NonNull ImageView thumbnailImage, @NonNull RelativeLayout topBar,
      @NonNull LinearLayout progressRow, @NonNull RelativeLayout sideBar,
      @NonNull ImageView posterImage, @NonNull RelativeLayout loadingLayout,
      @NonNull RelativeLayout endCardLayout, @NonNull PlayerView playerView,
      @NonNull ImageView callScreenOverlay, @NonNull LinearLayout chooseLayout,
      @NonNull LinearLayout answeringLayout, @NonNull LinearLayout callButtons,
      @NonNull LinearLayout ringtoneLayout, @NonNull LinearLayout backgroundLayout) {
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
    this.callScreenOverlay = callScreenOverlay;
    this.chooseLayout = chooseLayout;
    this.answeringLayout = answeringLayout;
    this.callButtons = callButtons;
    this.ringtoneLayout = ringtoneLayout;
    this.backgroundLayout = backgroundLayout;
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View view) {
    // findViewById searches the view and all its descendants, itself included, and returns null
    // when nothing matches; each result takes its parameter's type by generic inference, so a view
    // of the wrong class throws ClassCastException at this call. The sixth argument is the literal
    // null. Example: if call_buttons is missing, bind still returns and callButtons is null, so
    // the first use of it throws there instead of here.
    return new VideoPlayerBinding((RelativeLayout) view, view.findViewById(R.id.player_frame),
        view.findViewById(R.id.overlay_layout), view.findViewById(R.id.controls_layout),
        view.findViewById(R.id.buffer_layout), null, view.findViewById(R.id.error_layout),
        view.findViewById(R.id.bottom_row), view.findViewById(R.id.thumbnail_image),
        view.findViewById(R.id.top_bar), view.findViewById(R.id.progress_row),
        view.findViewById(R.id.side_bar), view.findViewById(R.id.poster_image),
        view.findViewById(R.id.loading_layout), view.findViewById(R.id.end_card_layout),
        view.findViewById(R.id.player_view), view.findViewById(R.id.call_screen_overlay),
        view.findViewById(R.id.choose_layout), view.findViewById(R.id.answering_layout),
        view.findViewById(R.id.call_buttons), view.findViewById(R.id.ringtone_layout),
        view.findViewById(R.id.background_layout));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that bind received.
    return rootLayout;
  }
}
