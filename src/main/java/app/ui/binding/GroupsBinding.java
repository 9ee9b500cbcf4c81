package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvovo.phoneapp.R;

// View binding of R.layout.fragment_groups: the search toolbar, the groups list, its empty placeholder, the add button.
public final class GroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchToolbarBinding tl;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NativeAdBinding placeholder;

  @NonNull
  public final FloatingActionButton addGroup;

  private GroupsBinding(@NonNull LinearLayout rootView, @NonNull SearchToolbarBinding tl, @NonNull RecyclerView list,
      @NonNull NativeAdBinding placeholder, @NonNull FloatingActionButton addGroup) {
    this.rootView = rootView;
    this.tl = tl;
    this.list = list;
    this.placeholder = placeholder;
    this.addGroup = addGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsBinding bind(@NonNull View rootView) {
    int id = R.id.tl;
    View tl = ViewBindings.findChildViewById(rootView, id);
    if (tl != null) {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list != null) {
        id = R.id.placeholder;
        View placeholder = ViewBindings.findChildViewById(rootView, id);
        if (placeholder != null) {
          id = R.id.add_group;
          FloatingActionButton addGroup = ViewBindings.findChildViewById(rootView, id);
          if (addGroup != null) {
            return new GroupsBinding((LinearLayout) rootView, SearchToolbarBinding.bind(tl), list,
                NativeAdBinding.bind(placeholder), addGroup);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
