/*
 * Binds the contact_list_item layout, a MaterialCardView root holding a nested card, a check box,
 * a photo, text and several icon and panel views. inflate creates the view, optionally attaches it
 * to the parent, and passes it to bind. bind looks up sixteen child ids in a fixed order and
 * throws a NullPointerException naming the first id not found. Only if every lookup succeeds does
 * it cast the root and call the constructor, exposing each found view as a public final field.
 */
package app.ui.binding;

import com.zenvovo.phoneapp.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  /**
   * The root and this field share the MaterialCardView type, but card is a separate child found by
   * R.id.card, not the root.
   */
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

  /**
   * Parameter order follows bind's lookup order, root first; many parameters are same-typed, so a
   * swapped argument compiles yet wires the wrong view.
   */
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

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is always passed with attachToRoot false, so it only supplies layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.contact_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; a null
    // parent with false is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Any break jumps to the throw after this block; for example, if badge is missing, id is
    // R.id.badge and the message ends with that id's name.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.call_icon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen lookups succeed, so a wrong root type shows
      // up as ClassCastException rather than as a missing-view error.
      return new ContactListItemBinding((MaterialCardView) rootView, container, icon, card, checkBox, photo, title, details, callIcon, subtitle, arrow, badge, actions, leftPanel, rightPanel, footer, menuIcon);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
