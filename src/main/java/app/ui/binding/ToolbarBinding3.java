/*
 * Binds an app bar view tree to its single Toolbar child, failing with the missing id's name if no
 * toolbar is found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvovo.phoneapp.R;

public final class ToolbarBinding3 implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarBinding3(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding3 bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not an AppBarLayout fails at once with
    // ClassCastException, even if the toolbar child exists. The other binding methods here cast
    // only after every lookup succeeds.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarBinding3(appBarLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
