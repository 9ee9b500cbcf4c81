/*
 * Binds the small_contact_preview layout, three names and three pictures under a LinearLayout
 * root. inflate builds it with no parent and passes it to bind. bind requires six ids in order and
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

public final class SmallContactPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView primaryName;

  @NonNull
  public final TextView secondaryName;

  @NonNull
  public final TextView tertiaryName;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView secondaryPicture;

  @NonNull
  public final ImageView tertiaryPicture;

  /**
   * bind maps ids to parameters by position: name, name1 and name2 become the primary, secondary
   * and tertiary names, and picture, picture1 and picture2 become picture, secondaryPicture and
   * tertiaryPicture.
   */
  public SmallContactPreviewBinding(@NonNull LinearLayout root, @NonNull TextView primaryName,
      @NonNull TextView secondaryName, @NonNull TextView tertiaryName, @NonNull ImageView picture,
      @NonNull ImageView secondaryPicture, @NonNull ImageView tertiaryPicture) {
    this.root = root;
    this.primaryName = primaryName;
    this.secondaryName = secondaryName;
    this.tertiaryName = tertiaryName;
    this.picture = picture;
    this.secondaryPicture = secondaryPicture;
    this.tertiaryPicture = tertiaryPicture;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SmallContactPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams until the caller adds it to a
    // container.
    var root = inflater.inflate(R.layout.small_contact_preview, null, false);
    return bind(root);
  }

  @NonNull
  public static SmallContactPreviewBinding bind(@NonNull View rootView) {
    int id_;
    // Every lookup sets id_ first, so a break leaves it on the missing view; for example, a
    // missing picture1 yields a message with the picture1 id.
    missingId: {
      id_ = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id_);
      if (name == null) {
        break missingId;
      }

      id_ = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id_);
      if (name1 == null) {
        break missingId;
      }

      id_ = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id_);
      if (name2 == null) {
        break missingId;
      }

      id_ = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id_);
      if (picture == null) {
        break missingId;
      }

      id_ = R.id.picture1;
      ImageView picture1 = ViewBindings.findChildViewById(rootView, id_);
      if (picture1 == null) {
        break missingId;
      }

      id_ = R.id.picture2;
      ImageView picture2 = ViewBindings.findChildViewById(rootView, id_);
      if (picture2 == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a non-LinearLayout root with every id
      // present fails with ClassCastException.
      return new SmallContactPreviewBinding((LinearLayout) rootView, name, name1, name2, picture,
          picture1, picture2);
    }
    String missingId_ = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
  }
}
