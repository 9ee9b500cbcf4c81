/*
 * Binds the small_fav_preview layout, three rows of name, picture and type under a LinearLayout
 * root. inflate builds it with no parent and hands it to bind. bind requires nine ids in order and
 * throws a NullPointerException naming the first one missing; otherwise it casts the root and
 * returns the binding.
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

public final class SmallFavPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Comes from R.id.name1; numbering here starts at 1, unlike the small contact preview, where
   * name1 is the second name.
   */
  @NonNull
  public final TextView primaryName;

  @NonNull
  public final TextView secondaryName;

  @NonNull
  public final TextView tertiaryName;

  @NonNull
  public final ImageView firstPicture;

  @NonNull
  public final ImageView secondPicture;

  @NonNull
  public final ImageView thirdPicture;

  @NonNull
  public final TextView firstType;

  @NonNull
  public final TextView secondType;

  @NonNull
  public final TextView thirdType;

  /**
   * Three parallel groups: the ids ending in 1 fill primaryName, firstPicture and firstType, those
   * ending in 2 the second of each, and those ending in 3 the third. Keeping the order straight
   * matters because all names and types are TextViews.
   */
  public SmallFavPreviewBinding(@NonNull LinearLayout root, @NonNull TextView primaryName,
      @NonNull TextView secondaryName, @NonNull TextView tertiaryName,
      @NonNull ImageView firstPicture, @NonNull ImageView secondPicture,
      @NonNull ImageView thirdPicture, @NonNull TextView firstType,
      @NonNull TextView secondType, @NonNull TextView thirdType) {
    this.root = root;
    this.primaryName = primaryName;
    this.secondaryName = secondaryName;
    this.tertiaryName = tertiaryName;
    this.firstPicture = firstPicture;
    this.secondPicture = secondPicture;
    this.thirdPicture = thirdPicture;
    this.firstType = firstType;
    this.secondType = secondType;
    this.thirdType = thirdType;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SmallFavPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams until the caller
    // adds it to a container.
    var root = inflater.inflate(R.layout.small_fav_preview, null, false);
    return bind(root);
  }

  @NonNull
  public static SmallFavPreviewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw reports the failed one; for example, if type2 is absent,
    // the first seven lookups pass and the message names type2.
    int id_;
    missingId: {
      id_ = R.id.name1;
      TextView primaryName = ViewBindings.findChildViewById(rootView, id_);
      if (primaryName == null) {
        break missingId;
      }

      id_ = R.id.name2;
      TextView secondaryName = ViewBindings.findChildViewById(rootView, id_);
      if (secondaryName == null) {
        break missingId;
      }

      id_ = R.id.name3;
      TextView tertiaryName = ViewBindings.findChildViewById(rootView, id_);
      if (tertiaryName == null) {
        break missingId;
      }

      id_ = R.id.picture1;
      ImageView firstPicture = ViewBindings.findChildViewById(rootView, id_);
      if (firstPicture == null) {
        break missingId;
      }

      id_ = R.id.picture2;
      ImageView secondPicture = ViewBindings.findChildViewById(rootView, id_);
      if (secondPicture == null) {
        break missingId;
      }

      id_ = R.id.picture3;
      ImageView thirdPicture = ViewBindings.findChildViewById(rootView, id_);
      if (thirdPicture == null) {
        break missingId;
      }

      id_ = R.id.type1;
      TextView firstType = ViewBindings.findChildViewById(rootView, id_);
      if (firstType == null) {
        break missingId;
      }

      id_ = R.id.type2;
      TextView secondType = ViewBindings.findChildViewById(rootView, id_);
      if (secondType == null) {
        break missingId;
      }

      id_ = R.id.type3;
      TextView thirdType = ViewBindings.findChildViewById(rootView, id_);
      if (thirdType == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a wrong root type surfaces as
      // ClassCastException here.
      return new SmallFavPreviewBinding((LinearLayout) rootView, primaryName, secondaryName,
          tertiaryName, firstPicture, secondPicture, thirdPicture, firstType, secondType,
          thirdType);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId_ = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
  }
}
