/*
 * Holds the views of a media item screen in a RelativeLayout: an action button, title and
 * subtitle, a PhotoView for the image, a nested toolbar binding, a footer and a thumbnail. It only
 * stores constructor arguments and returns the RelativeLayout from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class MediaItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * PhotoView is an ImageView subclass that adds pinch and double-tap zoom, so images are set on
   * it as on any ImageView.
   */
  @NonNull
  public final PhotoView photoView;

  /**
   * A nested binding for the included toolbar. Its views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView thumbnail;

  public MediaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout contentLayout,
      @NonNull PhotoView photoView, @NonNull ToolbarBinding2 toolbar,
      @NonNull LinearLayout footerLayout, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.photoView = photoView;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
