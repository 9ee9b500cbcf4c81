/*
 * Holds the views of a detailed contact row: a LinearLayout root with an avatar, a selection check
 * box, name, phone and email text, notes, a MaterialCardView and a set of action and status icons.
 * The constructor takes all twenty-one views and stores them as public final fields; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DetailedContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView avatar;

  /**
   * A CheckBox view rather than a boolean, so the selection state is read and set on the view
   * itself.
   */
  @NonNull
  public final CheckBox selected;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView notes;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final ImageView messageButton;

  @NonNull
  public final ImageView videoButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ImageView flagIcon;

  /**
   * Most parameters are ImageView or TextView, so the compiler cannot catch two swapped arguments
   * of the same type. The order must match the field list, from root through flagIcon.
   */
  public DetailedContactBinding(@NonNull LinearLayout root, @NonNull ImageView avatar,
      @NonNull CheckBox selected, @NonNull TextView name, @NonNull ImageView phoneIcon,
      @NonNull TextView phone, @NonNull TextView email, @NonNull LinearLayout details,
      @NonNull ImageView starIcon, @NonNull ImageView editIcon, @NonNull TextView label,
      @NonNull TextView notes, @NonNull ImageView callButton, @NonNull ImageView messageButton,
      @NonNull ImageView videoButton, @NonNull ImageView shareButton,
      @NonNull ImageView favoriteIcon, @NonNull MaterialCardView card,
      @NonNull ImageView moreIcon, @NonNull ImageView pinIcon, @NonNull ImageView flagIcon) {
    this.root = root;
    this.avatar = avatar;
    this.selected = selected;
    this.name = name;
    this.phoneIcon = phoneIcon;
    this.phone = phone;
    this.email = email;
    this.details = details;
    this.starIcon = starIcon;
    this.editIcon = editIcon;
    this.label = label;
    this.notes = notes;
    this.callButton = callButton;
    this.messageButton = messageButton;
    this.videoButton = videoButton;
    this.shareButton = shareButton;
    this.favoriteIcon = favoriteIcon;
    this.card = card;
    this.moreIcon = moreIcon;
    this.pinIcon = pinIcon;
    this.flagIcon = flagIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
