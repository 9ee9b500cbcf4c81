package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.SearchToolbarBinding;
import com.l4digital.fastscroll.FastScrollRecyclerView;

// View binding of layout/fragment_search.xml: the search toolbar (included as @id/tl) over the results list.
// SearchFragment binds it by hand (finds @id/list and @id/tl, then calls this constructor).
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FastScrollRecyclerView list;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  public FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FastScrollRecyclerView list, @NonNull SearchToolbarBinding searchToolbar) {
    this.rootView = rootView;
    this.list = list;
    this.searchToolbar = searchToolbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
