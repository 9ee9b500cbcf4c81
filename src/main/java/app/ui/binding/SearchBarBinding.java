package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

// View binding of the main screen's search bar (the card included as R.id.search_bar_section in
// R.layout.activity_dialer_activityv2): account chooser, filter icon with its dot, groups, drawer menu, overflow
// menu, the "type name or number" text and the update dot. Its root is the part of the bar that holds the groups and
// account chooser, which only the contacts tab shows (DialerNavDestinationListener); the whole bar is searchBarCard.
public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView accountChooser;

  // The filter button: the frame that holds the filter icon and its dot.
  @NonNull
  public final View filterIcon;

  @NonNull
  public final ImageView filterDot;

  @NonNull
  public final ImageView groups;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView more;

  @NonNull
  public final MaterialCardView searchBarCard;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ImageView updateDot;

  public SearchBarBinding(@NonNull MaterialCardView searchBarSection, @NonNull ImageView accountChooser,
      @NonNull ImageView filterDot, @NonNull ImageView groups, @NonNull ImageView menu,
      @NonNull ImageView more, @NonNull MaterialCardView searchBarCard, @NonNull TextView tvSearch,
      @NonNull ImageView updateDot) {
    this.rootView = (View) groups.getParent();
    this.accountChooser = accountChooser;
    this.filterDot = filterDot;
    this.filterIcon = (View) filterDot.getParent();
    this.groups = groups;
    this.menu = menu;
    this.more = more;
    this.searchBarCard = searchBarCard;
    this.tvSearch = tvSearch;
    this.updateDot = updateDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
