/*
 * Builds the tabs screen's view binding. invoke inflates the layout detached from any parent, then
 * finds each required child by ID from the root, with each step nested under the previous null
 * check. The first missing view skips all the rest, and because n2 keeps the ID of that lookup,
 * the shared throw can name it. When all views are found, the toolbar include is bound and the
 * views go into a TabsBinding with the root first.
 */
package app.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity;

import app.ui.binding.TabsBinding;
import app.ui.binding.ToolbarBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;

public final class TabsViewFactory implements Function0<TabsBinding> {
  public final TabsActivity activity;

  @Override
public final TabsBinding invoke(){
    int n = TabsActivity.defaultIndex;
    View root = this.activity.getLayoutInflater().inflate(R.layout.activity_tabs, null, false);
    String str = "Missing required view with ID: ";
    int n2 = R.id.adViewContainer;
    View view = ViewBindings.findChildViewById(root, n2);
    LinearLayout linearLayout2 = (LinearLayout)view;
    if (linearLayout2 != null) {
      // The root is cast right after the ad container is found; if the layout's top element is not
      // a LinearLayout, this throws ClassCastException before any other lookup runs.
      LinearLayout linearLayout = (LinearLayout)root;
      n2 = R.id.nav_view;
      BottomNavigationView bottomNavigationView = (BottomNavigationView)ViewBindings.findChildViewById(root, n2);
      if (bottomNavigationView != null) {
        n2 = R.id.resetDefaults;
        MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(root, n2);
        if (materialButton != null) {
          n2 = R.id.settingList;
          RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, n2);
          if (recyclerView != null) {
            n2 = R.id.subTitle;
            TextView textView = (TextView)ViewBindings.findChildViewById(root, n2);
            if (textView != null) {
              n2 = R.id.tabsList;
              RecyclerView recyclerView2 = (RecyclerView)ViewBindings.findChildViewById(root, n2);
              if (recyclerView2 != null) {
                n2 = R.id.tl;
                View view2 = ViewBindings.findChildViewById(root, n2);
                if (view2 != null) {
                  ToolbarBinding toolbarBinding = ToolbarBinding.bind(view2);
                  // The two RecyclerViews are passed by position, settingList before tabsList, so
                  // swapping them would bind each list to the other's field.
                  app.ui.binding.TabsBinding tabsBinding = new app.ui.binding.TabsBinding(linearLayout, linearLayout2, bottomNavigationView, materialButton, recyclerView, recyclerView2, toolbarBinding);
                  return tabsBinding;
                }
              }
            }
          }
        }
      }
    }
    // For example, if nav_view is absent, n2 holds R.id.nav_view and the exception message is the
    // prefix plus that ID's resource name.
    String str2 = str + root.getResources().getResourceName(n2);
    throw new NullPointerException(str2);
  }

  public TabsViewFactory(TabsActivity that) {
    this.activity = that;
  }
}
