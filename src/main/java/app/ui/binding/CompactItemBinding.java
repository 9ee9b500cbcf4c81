package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenvovo.phoneapp.R;

// View binding of R.layout.item_compact: a contact or recent-number row of the compact list style (the search
// results and the favourites). The search list reads the name as `name`, the favourites as `title`.
public final class CompactItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  private CompactItemBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout row, @NonNull ImageView checkBox,
      @NonNull ImageView actionButton, @NonNull ImageView callButton, @NonNull TextView title, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.card = rootView;
    this.row = row;
    this.checkBox = checkBox;
    this.actionButton = actionButton;
    this.callButton = callButton;
    this.title = title;
    this.name = title;
    this.photo = photo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompactItemBinding bind(@NonNull View rootView) {
    int id = R.id.row;
    LinearLayout row = ViewBindings.findChildViewById(rootView, id);
    if (row != null) {
      id = R.id.drag;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox != null) {
        id = R.id.action_button;
        ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
          id = R.id.call_button;
          ImageView callButton = ViewBindings.findChildViewById(rootView, id);
          if (callButton != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
              id = R.id.photo;
              ImageView photo = ViewBindings.findChildViewById(rootView, id);
              if (photo != null) {
                return new CompactItemBinding((MaterialCardView) rootView, row, checkBox, actionButton, callButton, title, photo);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
