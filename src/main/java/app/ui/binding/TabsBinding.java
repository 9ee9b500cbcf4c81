package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

// The views of activity_tabs (TabsActivity), as TabsViewFactory finds them
public final class TabsBinding implements ViewBinding {
  public final LinearLayout root;
  public final LinearLayout bannerContainer;
  public final BottomNavigationView bottomNav;
  public final MaterialButton resetBtn;
  public final RecyclerView styleRecycler;
  public final RecyclerView tabsRecycler;
  public final ToolbarBinding toolbar;

  public TabsBinding(LinearLayout root, LinearLayout bannerContainer, BottomNavigationView bottomNav,
      MaterialButton resetBtn, RecyclerView styleRecycler, RecyclerView tabsRecycler, ToolbarBinding toolbar) {
    this.root = root;
    this.bannerContainer = bannerContainer;
    this.bottomNav = bottomNav;
    this.resetBtn = resetBtn;
    this.styleRecycler = styleRecycler;
    this.tabsRecycler = tabsRecycler;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
