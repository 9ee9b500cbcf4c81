/*
 * Binds an AppBarLayout holding a close button, a search EditText and a Toolbar. bind casts the
 * root first, then looks up the three ids in order and throws a NullPointerException naming the
 * first one not found; getRoot returns the AppBarLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvovo.phoneapp.R;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found by R.id.close, not by an id named after the field.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final Toolbar toolbar;

  public SearchToolbarBinding(@NonNull AppBarLayout appBar, @NonNull ImageView closeButton,
      @NonNull EditText searchBox, @NonNull Toolbar toolbar) {
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.searchBox = searchBox;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public View getRoot() {
    return appBar;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException rather than
    // a missing-view error.
    AppBarLayout appBar = (AppBarLayout) rootView;
    int id_;
    missingId: {
      id_ = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id_);
      if (closeButton == null) {
        break missingId;
      }

      id_ = R.id.searchBox;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id_);
      if (searchBox == null) {
        break missingId;
      }

      id_ = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchToolbarBinding(appBar, closeButton, searchBox, toolbar);
    }
    // id_ was set just before the lookup that broke out, so the message names that view; for
    // example, a missing search box reports the searchBox id.
    String missingId_ = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
  }
}
