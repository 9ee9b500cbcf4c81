/*
 * Inflates the dialer activity layout and collects its views into one holder, including a
 * SearchBarBinding built in place from the included search bar section. inflate checks each
 * required id in order inside two labeled blocks: a missing root-level view is reported through
 * the root's resources, a missing search bar child through the section's. The DrawerLayout root is
 * stored twice, as drawerRoot and drawerLayout, and the four ViewStubs are stored as found, not
 * inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.zenvovo.phoneapp.R;

public final class DialerActivityBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; both come from the inflated root.
   */
  public final DrawerLayout drawerRoot;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FloatingActionButton addContactsButton;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final FrameLayout dialerFragmentContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final NavigationView navView;

  /**
   * Assembled directly inside inflate from the search bar section's children rather than through a
   * separate bind call.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final ViewStub stateStub;

  @NonNull
  public final ViewStub issueStub;

  @NonNull
  public final ViewStub drawerMenuStub;

  @NonNull
  public final ViewStub buyProStub;

  public DialerActivityBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FloatingActionButton addContactsButton,
      @NonNull RelativeLayout contentContainer,
      @NonNull FrameLayout dialerFragmentContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull ViewStub issueStub,
      @NonNull BottomNavigationView bottomNav, @NonNull NavigationView navView,
      @NonNull SearchBarBinding searchBar, @NonNull ViewStub stateStub,
      @NonNull ViewStub buyProStub,
      @NonNull ViewStub drawerMenuStub) {
    this.drawerRoot = rootView;
    this.adContainer = adContainer;
    this.addContactsButton = addContactsButton;
    this.contentContainer = contentContainer;
    this.dialerFragmentContainer = dialerFragmentContainer;
    this.drawerLayout = drawerLayout;
    this.issueStub = issueStub;
    this.bottomNav = bottomNav;
    this.navView = navView;
    this.searchBar = searchBar;
    this.stateStub = stateStub;
    this.buyProStub = buyProStub;
    this.drawerMenuStub = drawerMenuStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return drawerRoot;
  }

  @NonNull
  public static DialerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and never attached here, so the root's layout params are not applied
    // and attaching it is left to the caller.
    View root = inflater.inflate(R.layout.activity_dialer_activityv2, null, false);
    int id;
    // id tracks the root-level lookup in progress; breaking missingId skips to the final throw,
    // which names it.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(root, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.addContacts;
      FloatingActionButton addContacts = ViewBindings.findChildViewById(root, id);
      if (addContacts == null) {
        break missingId;
      }

      id = com.karumi.dexter.R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dialer_fragment_container;
      FrameLayout dialerFragment = ViewBindings.findChildViewById(root, id);
      if (dialerFragment == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root of another type throws ClassCastException
      // even when every view exists; this object later fills both drawerRoot and drawerLayout.
      DrawerLayout drawerRoot = (DrawerLayout) root;

      id = R.id.issue_stub;
      ViewStub issueStub = ViewBindings.findChildViewById(root, id);
      if (issueStub == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(root, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navViewVertical;
      NavigationView verticalNavView = ViewBindings.findChildViewById(root, id);
      if (verticalNavView == null) {
        break missingId;
      }

      id = R.id.search_bar_section;
      // Kept as a plain View because it is also the root of the nested binding and is cast to
      // MaterialCardView below.
      View searchBarSection = ViewBindings.findChildViewById(root, id);
      if (searchBarSection == null) {
        break missingId;
      }

      // The search bar is an included layout, so its children are looked up inside it
      int childId;
      // A second label so failures among the search bar children report childId through
      // searchBarSection; lookups after the nested binding still break the outer label.
      missingChildId: {
        childId = R.id.accountChooser;
        ImageView accountChooser = ViewBindings.findChildViewById(searchBarSection, childId);
        if (accountChooser == null) {
          break missingChildId;
        }

        childId = R.id.filterDot;
        ImageView filterDot = ViewBindings.findChildViewById(searchBarSection, childId);
        if (filterDot == null) {
          break missingChildId;
        }

        childId = R.id.groups;
        ImageView groups = ViewBindings.findChildViewById(searchBarSection, childId);
        if (groups == null) {
          break missingChildId;
        }

        childId = R.id.menu;
        ImageView menu = ViewBindings.findChildViewById(searchBarSection, childId);
        if (menu == null) {
          break missingChildId;
        }

        childId = R.id.more;
        ImageView more = ViewBindings.findChildViewById(searchBarSection, childId);
        if (more == null) {
          break missingChildId;
        }

        // The section itself is the card; the cast throws ClassCastException if the included
        // layout's root is another type, and the card is passed twice to SearchBarBinding, as root
        // and as card.
        MaterialCardView searchBarCard = (MaterialCardView) searchBarSection;

        childId = R.id.tvSearch;
        TextView searchText = ViewBindings.findChildViewById(searchBarSection, childId);
        if (searchText == null) {
          break missingChildId;
        }

        childId = R.id.updateDot;
        ImageView updateDot = ViewBindings.findChildViewById(searchBarSection, childId);
        if (updateDot == null) {
          break missingChildId;
        }

        SearchBarBinding searchBarBinding = new SearchBarBinding(searchBarCard, accountChooser,
            filterDot, groups, menu, more, searchBarCard, searchText, updateDot);

        // Though inside the inner block, these lookups break the outer label, so a missing stub
        // reports id, not childId.
        id = R.id.stateStub;
        ViewStub stateStub = ViewBindings.findChildViewById(root, id);
        if (stateStub == null) {
          break missingId;
        }

        id = R.id.stub_buy_pro;
        ViewStub buyProStub = ViewBindings.findChildViewById(root, id);
        if (buyProStub == null) {
          break missingId;
        }

        id = R.id.stub_drawer_menu;
        ViewStub menuStub = ViewBindings.findChildViewById(root, id);
        if (menuStub == null) {
          break missingId;
        }

        // top_layouts must be present or inflate throws, yet the found view is not stored in the
        // binding.
        id = R.id.top_layouts;
        LinearLayout topLayouts = ViewBindings.findChildViewById(root, id);
        if (topLayouts == null) {
          break missingId;
        }

        // Arguments are positional: the local navView, the bottom bar, lands in bottomNav and
        // verticalNavView lands in navView, so this order must track the constructor's parameter
        // list.
        return new DialerActivityBinding((DrawerLayout) root, adContainer, addContacts, container,
            dialerFragment, drawerRoot, issueStub,
            navView, verticalNavView, searchBarBinding, stateStub, buyProStub, menuStub);
      }
      // Reached only by breaking missingChildId, so the message names the absent search bar child,
      // resolved through the section's resources.
      String missingChild = searchBarSection.getResources().getResourceName(childId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingChild));
    }
    // Reached by breaking missingId from either block, including the stub and top_layouts lookups
    // that follow the nested binding.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
