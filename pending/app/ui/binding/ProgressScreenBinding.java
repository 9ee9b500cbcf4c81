package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView actionIcon1;

  @NonNull
  public final ImageView actionIcon2;

  @NonNull
  public final TextView actionLabel1;

  @NonNull
  public final TextView actionLabel2;

  @NonNull
  public final TextView actionLabel3;

  @NonNull
  public final TextView actionLabel4;

  @NonNull
  public final RelativeLayout overlay;

  public ProgressScreenBinding(@NonNull RelativeLayout root, @NonNull LinearLayout header,
      @NonNull ImageView logo, @NonNull TextView title, @NonNull LinearLayout body,
      @NonNull ImageView image, @NonNull TextView message, @NonNull LinearLayout footer,
      @NonNull ImageView footerIcon, @NonNull TextView footerText,
      @NonNull LinearProgressIndicator progress, @NonNull TextView status,
      @NonNull ImageView statusIcon, @NonNull LinearLayout actions,
      @NonNull ImageView actionIcon1, @NonNull ImageView actionIcon2, @NonNull TextView actionLabel1,
      @NonNull TextView actionLabel2, @NonNull TextView actionLabel3,
      @NonNull TextView actionLabel4, @NonNull RelativeLayout overlay) {
    this.root = root;
    this.header = header;
    this.logo = logo;
    this.title = title;
    this.body = body;
    this.image = image;
    this.message = message;
    this.footer = footer;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.progress = progress;
    this.status = status;
    this.statusIcon = statusIcon;
    this.actions = actions;
    this.actionIcon1 = actionIcon1;
    this.actionIcon2 = actionIcon2;
    this.actionLabel1 = actionLabel1;
    this.actionLabel2 = actionLabel2;
    this.actionLabel3 = actionLabel3;
    this.actionLabel4 = actionLabel4;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
