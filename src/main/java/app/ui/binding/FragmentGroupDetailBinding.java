package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// View binding of R.layout.fragment_group_detail: the search toolbar, the group members and their empty placeholder.
public final class FragmentGroupDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchToolbarBinding tl;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NativeAdBinding placeholder;

  private FragmentGroupDetailBinding(@NonNull LinearLayout rootView, @NonNull SearchToolbarBinding tl, @NonNull RecyclerView list,
      @NonNull NativeAdBinding placeholder) {
    this.rootView = rootView;
    this.tl = tl;
    this.list = list;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupDetailBinding bind(@NonNull View rootView) {
    int id = R.id.tl;
    View tl = ViewBindings.findChildViewById(rootView, id);
    if (tl != null) {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list != null) {
        id = R.id.placeholder;
        View placeholder = ViewBindings.findChildViewById(rootView, id);
        if (placeholder != null) {
          return new FragmentGroupDetailBinding((LinearLayout) rootView, SearchToolbarBinding.bind(tl), list,
              NativeAdBinding.bind(placeholder));
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
