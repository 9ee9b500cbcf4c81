/*
 * Holds references to the main screen's views, rooted at a NestedScrollView, and returns that root
 * through getRoot. The class has no inflate or bind method, so whatever creates it must find every
 * view and pass them to the constructor in its declared order. The included header is kept as its
 * own nested binding rather than as a bare view. Nothing here ties the views to one another; for
 * example, the tab layout and the pager are separate references.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * A nested binding for an included layout. Views inside it are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final IncludedHeaderBinding includedHeader;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton tertiaryButton;

  /**
   * A ViewStub removes itself from the hierarchy when inflated. After that, this field still
   * points at the detached stub, not at the content that replaced it.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * A second RecyclerView, separate from itemList. Each one shows items only after it has been
   * given its own adapter.
   */
  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The pager and tabLayout are independent references, so linking tabs to pages is up to the
   * caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the field order. Many share a type (several TextViews, three
   * MaterialButtons), so swapping two of them still compiles and binds the wrong view.
   */
  public MainScreenBinding(@NonNull NestedScrollView root,
      @NonNull ImageView backIcon, @NonNull ImageView menuIcon,
      @NonNull TextView titleText, @NonNull LinearLayout headerLayout,
      @NonNull TextView subtitleText, @NonNull MaterialButton actionButton,
      @NonNull TextView captionText, @NonNull LinearLayout bodyLayout,
      @NonNull RecyclerView itemList, @NonNull TextView emptyText,
      @NonNull MaterialButton secondaryButton, @NonNull IncludedHeaderBinding includedHeader,
      @NonNull MaterialCardView cardView, @NonNull MaterialButton tertiaryButton,
      @NonNull ViewStub emptyStub, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView gridList, @NonNull TextView hintText,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.captionText = captionText;
    this.bodyLayout = bodyLayout;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.secondaryButton = secondaryButton;
    this.includedHeader = includedHeader;
    this.cardView = cardView;
    this.tertiaryButton = tertiaryButton;
    this.emptyStub = emptyStub;
    this.footerLayout = footerLayout;
    this.gridList = gridList;
    this.hintText = hintText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the scroll view, which is the view a host installs as its content.
    return root;
  }
}
