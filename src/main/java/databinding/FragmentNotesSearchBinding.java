package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.SearchToolbarBinding;
import com.zenvovo.phoneapp.R;

// View binding of layout/fragment_notes_search.xml: the search toolbar (@id/tl) over the found notes.
public final class FragmentNotesSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  private FragmentNotesSearchBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull SearchToolbarBinding searchToolbar) {
    this.rootView = rootView;
    this.list = list;
    this.searchToolbar = searchToolbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      SearchToolbarBinding searchToolbar = SearchToolbarBinding.bind(tl);

      return new FragmentNotesSearchBinding((RelativeLayout) rootView, list, searchToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
