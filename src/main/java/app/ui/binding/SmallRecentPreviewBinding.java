/*
 * Inflates a small preview layout holding three parallel sets of views, each with an icon, a
 * picture, a name and a type, marked by no suffix, suffix 1 and suffix 2. inflate fetches all
 * twelve children in a fixed order and stops at the first that is absent. It then either returns a
 * binding holding them all or throws naming that absent id. The fields are then read directly by
 * whatever fills the preview.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

public final class SmallRecentPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView picture1;

  @NonNull
  public final ImageView picture2;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  /**
   * Parameters are grouped by kind, not by set: three icons, three names, three pictures, then
   * three types. Passing icon1 where icon2 is expected still compiles, so keep this order.
   */
  public SmallRecentPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull TextView name,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull ImageView picture,
      @NonNull ImageView picture1, @NonNull ImageView picture2, @NonNull TextView type,
      @NonNull TextView type1, @NonNull TextView type2) {
    this.rootView = rootView;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.name = name;
    this.name1 = name1;
    this.name2 = name2;
    this.picture = picture;
    this.picture1 = picture1;
    this.picture2 = picture2;
    this.type = type;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallRecentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from. The root's
    // own layout_ attributes are therefore dropped, and the view is not attached anywhere, so a
    // caller adding it to a container must supply parameters or accept defaults.
    View rootView = inflater.inflate(R.layout.small_recent_preview, null, false);
    int id;
    // Lookups run icons, names, pictures, then types. If, say, icon and icon1 are found but icon2
    // is not, id still holds R.id.icon2 at the break, so the message names icon2 and the remaining
    // nine lookups are skipped.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.picture1;
      ImageView picture1 = ViewBindings.findChildViewById(rootView, id);
      if (picture1 == null) {
        break missingId;
      }

      id = R.id.picture2;
      ImageView picture2 = ViewBindings.findChildViewById(rootView, id);
      if (picture2 == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      return new SmallRecentPreviewBinding((LinearLayout) rootView, icon, icon1, icon2, name, name1,
          name2, picture, picture1, picture2, type, type1, type2);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
