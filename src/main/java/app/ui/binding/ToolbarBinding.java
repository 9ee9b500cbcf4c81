/*
 * Wraps an AppBarLayout root that contains a Toolbar and a FrameLayout. bind casts the root, finds
 * both children in that order and builds the binding, or throws naming the first missing id; the
 * root is kept twice, as appBarRoot and appBar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvovo.phoneapp.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBarRoot;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  public ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarContainer) {
    this.appBarRoot = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return appBarRoot;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View root) {
    // The cast happens before any lookup, so a root of another type throws ClassCastException
    // rather than the missing-view error.
    AppBarLayout appBar = (AppBarLayout) root;

    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(root, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new ToolbarBinding((AppBarLayout) root, appBar, toolbar, toolbarContainer);
    }
    // id is the lookup that failed: with toolbar absent it names R.id.toolbar, and
    // toolbar_container is never searched.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
