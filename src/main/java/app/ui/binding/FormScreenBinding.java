package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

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
  public final EditText input;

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
  public final MaterialButton submitButton;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final ToolbarBinding3 toolbar;

  public FormScreenBinding(@NonNull RelativeLayout root, @NonNull LinearLayout container,
      @NonNull ImageView avatar, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout searchBar, @NonNull EditText input, @NonNull TextView heading,
      @NonNull ImageView backButton, @NonNull ImageView clearButton, @NonNull TextView hint,
      @NonNull TextView counter, @NonNull TextView error, @NonNull ImageView icon,
      @NonNull LinearLayout footer, @NonNull TextView caption,
      @NonNull MaterialButton submitButton, @NonNull EditText searchField,
      @NonNull ToolbarBinding3 toolbar) {
    this.root = root;
    this.container = container;
    this.avatar = avatar;
    this.fab = fab;
    this.searchBar = searchBar;
    this.input = input;
    this.heading = heading;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.hint = hint;
    this.counter = counter;
    this.error = error;
    this.icon = icon;
    this.footer = footer;
    this.caption = caption;
    this.submitButton = submitButton;
    this.searchField = searchField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
