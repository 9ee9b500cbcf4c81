package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ContactListItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView menuIcon;

  public ContactListItemBinding(@NonNull MaterialCardView root,
      @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull MaterialCardView card,
      @NonNull CheckBox checkBox, @NonNull ImageView photo, @NonNull TextView title,
      @NonNull LinearLayout details, @NonNull ImageView callIcon, @NonNull TextView subtitle,
      @NonNull ImageView arrow, @NonNull ImageView badge, @NonNull LinearLayout actions,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull LinearLayout footer, @NonNull ImageView menuIcon) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.card = card;
    this.checkBox = checkBox;
    this.photo = photo;
    this.title = title;
    this.details = details;
    this.callIcon = callIcon;
    this.subtitle = subtitle;
    this.arrow = arrow;
    this.badge = badge;
    this.actions = actions;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footer = footer;
    this.menuIcon = menuIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
