package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ToolbarBinding3;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvovo.phoneapp.R;

// View binding of R.layout.fragment_recent (the recents tab).
public final class RecentFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding3 tl;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EmptyViewBinding placeholder;

  @NonNull
  public final MaterialButton deleteRecent;

  @NonNull
  public final FloatingActionButton openDialer;

  private RecentFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding3 tl,
      @NonNull RecyclerView list, @NonNull EmptyViewBinding placeholder,
      @NonNull MaterialButton deleteRecent, @NonNull FloatingActionButton openDialer) {
    this.rootView = rootView;
    this.tl = tl;
    this.list = list;
    this.placeholder = placeholder;
    this.deleteRecent = deleteRecent;
    this.openDialer = openDialer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      id = R.id.delete_recent;
      MaterialButton deleteRecent = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecent == null) {
        break missingId;
      }
      id = R.id.open_dialer;
      FloatingActionButton openDialer = ViewBindings.findChildViewById(rootView, id);
      if (openDialer == null) {
        break missingId;
      }
      return new RecentFragmentBinding((CoordinatorLayout) rootView, ToolbarBinding3.bind(tl), list,
          EmptyViewBinding.bind(placeholder), deleteRecent, openDialer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
