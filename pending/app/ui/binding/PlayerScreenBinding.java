/*
 * Holds the views of a player screen laid out in a RelativeLayout, including a media3 PlayerView
 * and two nested bindings for included layouts. It only stores what its constructor is given, and
 * getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class PlayerScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * A nested binding. The views of this included layout, and of includedBar below, are reached
   * through their own binding objects.
   */
  @NonNull
  public final IncludedPlayerBinding includedPlayer;

  @NonNull
  public final TimeLayoutBinding includedBar;

  /**
   * A second RelativeLayout, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout overlayLayout;

  /**
   * A media3 PlayerView shows playback only once a player has been set on it.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Several parameters share a type (two RelativeLayouts among them), so callers must match the
   * arguments to the fields by position.
   */
  public PlayerScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout videoContainer,
      @NonNull MaterialButton playButton, @NonNull ImageView thumbnail,
      @NonNull LinearLayout controlsLayout, @NonNull RecyclerView itemList,
      @NonNull IncludedPlayerBinding includedPlayer, @NonNull TimeLayoutBinding includedBar,
      @NonNull RelativeLayout overlayLayout, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.fab = fab;
    this.videoContainer = videoContainer;
    this.playButton = playButton;
    this.thumbnail = thumbnail;
    this.controlsLayout = controlsLayout;
    this.itemList = itemList;
    this.includedPlayer = includedPlayer;
    this.includedBar = includedBar;
    this.overlayLayout = overlayLayout;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
