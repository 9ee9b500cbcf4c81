/*
 * Holds the views of a media list screen: a RelativeLayout root with a FloatingActionButton, a
 * player container and thumbnail, an empty-state layout, a RecyclerView, a nested toolbar binding
 * and an overlay. All views arrive through the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MediaListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView list;

  /**
   * A nested binding, not a view; its views are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding3 toolbar;

  @NonNull
  public final RelativeLayout overlay;

  /**
   * The only nullable field; the constructor accepts null here, so callers must check it before
   * use.
   */
  @Nullable
  public final PlayerView player;

  public MediaListBinding(@NonNull RelativeLayout root, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout playerContainer, @NonNull ImageView thumbnail,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView list, @NonNull ToolbarBinding3 toolbar,
      @NonNull RelativeLayout overlay, @Nullable PlayerView player) {
    this.root = root;
    this.fab = fab;
    this.playerContainer = playerContainer;
    this.thumbnail = thumbnail;
    this.emptyView = emptyView;
    this.list = list;
    this.toolbar = toolbar;
    this.overlay = overlay;
    this.player = player;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
