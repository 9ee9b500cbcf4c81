/*
 * Binds the activity_notes layout, a RelativeLayout root with text fields, buttons, a reminder row
 * and an included toolbar. Both inflate overloads create the view and pass it to bind; the
 * one-argument form uses no parent and never attaches. bind checks each required child id in a
 * fixed order with nested ifs, binds the view with id tl through ToolbarBinding3.bind, and builds
 * the binding only when every view is found; otherwise it throws a NullPointerException naming the
 * first missing id. Field names differ from layout ids, so bind's constructor call is where to
 * read the mapping.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvovo.phoneapp.R;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView caption;

  @NonNull
  public final MaterialButton removeReminder;

  @NonNull
  public final EditText title;

  /**
   * A nested binding rather than a view, built by ToolbarBinding3.bind from the view with id tl.
   */
  @NonNull
  public final ToolbarBinding3 toolbar;

  /**
   * bind passes views in this order: adViewContainer as container, call_logo as avatar, callNow as
   * fab, caller_card as searchBar, content, desc as heading, image as backButton, info_click as
   * clearButton, last_updated as hint, name as counter, note_text_count as error, phone_logo as
   * icon, reminderLayout as footer, reminder_time as caption, remove_reminder, title, and the tl
   * binding as toolbar.
   */
  public FormScreenBinding(@NonNull RelativeLayout root, @NonNull LinearLayout container,
      @NonNull ImageView avatar, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout searchBar, @NonNull EditText content, @NonNull TextView heading,
      @NonNull ImageView backButton, @NonNull ImageView clearButton, @NonNull TextView hint,
      @NonNull TextView counter, @NonNull TextView error, @NonNull ImageView icon,
      @NonNull LinearLayout footer, @NonNull TextView caption,
      @NonNull MaterialButton removeReminder, @NonNull EditText title,
      @NonNull ToolbarBinding3 toolbar) {
    this.root = root;
    this.container = container;
    this.avatar = avatar;
    this.fab = fab;
    this.searchBar = searchBar;
    this.content = content;
    this.heading = heading;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.hint = hint;
    this.counter = counter;
    this.error = error;
    this.icon = icon;
    this.footer = footer;
    this.caption = caption;
    this.removeReminder = removeReminder;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout parameters, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_notes, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View root) {
    // Starts at the first id checked; each level of the nested ifs reassigns it before its lookup,
    // so falling out of any level leaves it naming the view that was null.
    int missingId = R.id.adViewContainer;
    LinearLayout adViewContainer = ViewBindings.findChildViewById(root, R.id.adViewContainer);
    if (adViewContainer != null) {
      missingId = R.id.call_logo;
      ImageView callLogo = ViewBindings.findChildViewById(root, R.id.call_logo);
      if (callLogo != null) {
        missingId = R.id.callNow;
        FloatingActionButton callNow = ViewBindings.findChildViewById(root, R.id.callNow);
        if (callNow != null) {
          missingId = R.id.caller_card;
          LinearLayout callerCard = ViewBindings.findChildViewById(root, R.id.caller_card);
          if (callerCard != null) {
            missingId = R.id.content;
            EditText content = ViewBindings.findChildViewById(root, R.id.content);
            if (content != null) {
              missingId = R.id.desc;
              TextView desc = ViewBindings.findChildViewById(root, R.id.desc);
              if (desc != null) {
                missingId = R.id.image;
                ImageView image = ViewBindings.findChildViewById(root, R.id.image);
                if (image != null) {
                  missingId = R.id.info_click;
                  ImageView infoClick = ViewBindings.findChildViewById(root, R.id.info_click);
                  if (infoClick != null) {
                    missingId = R.id.last_updated;
                    TextView lastUpdated = ViewBindings.findChildViewById(root, R.id.last_updated);
                    if (lastUpdated != null) {
                      missingId = R.id.name;
                      TextView name = ViewBindings.findChildViewById(root, R.id.name);
                      if (name != null) {
                        missingId = R.id.note_text_count;
                        TextView noteTextCount = ViewBindings.findChildViewById(root, R.id.note_text_count);
                        if (noteTextCount != null) {
                          missingId = R.id.phone_logo;
                          ImageView phoneLogo = ViewBindings.findChildViewById(root, R.id.phone_logo);
                          if (phoneLogo != null) {
                            missingId = R.id.reminderLayout;
                            LinearLayout reminderLayout = ViewBindings.findChildViewById(root, R.id.reminderLayout);
                            if (reminderLayout != null) {
                              missingId = R.id.reminder_time;
                              TextView reminderTime = ViewBindings.findChildViewById(root, R.id.reminder_time);
                              if (reminderTime != null) {
                                missingId = R.id.remove_reminder;
                                MaterialButton removeReminder = ViewBindings.findChildViewById(root, R.id.remove_reminder);
                                if (removeReminder != null) {
                                  missingId = R.id.title;
                                  EditText title = ViewBindings.findChildViewById(root, R.id.title);
                                  if (title != null) {
                                    // If tl is absent, missingId stays R.id.tl and no
                                    // ToolbarBinding3 is created.
                                    missingId = R.id.tl;
                                    View tl = ViewBindings.findChildViewById(root, R.id.tl);
                                    if (tl != null) {
                                      // The toolbar child is bound only after all other ids were
                                      // found; anything ToolbarBinding3.bind throws is not caught
                                      // here and leaves this method.
                                      ToolbarBinding3 toolbarBinding = ToolbarBinding3.bind(tl);
                                      // The root is cast to RelativeLayout only at this point,
                                      // after every lookup has succeeded.
                                      return new FormScreenBinding((RelativeLayout) root, adViewContainer, callLogo, callNow, callerCard, content, desc, image, infoClick, lastUpdated, name, noteTextCount, phoneLogo, reminderLayout, reminderTime, removeReminder, title, toolbarBinding);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached from any failed check; getResourceName turns the id into its full resource name for
    // the message.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
