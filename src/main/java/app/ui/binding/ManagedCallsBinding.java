package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// View binding of the handled calls screen (activity_managed_calls)
public final class ManagedCallsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ToolbarBinding3 tl;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final ImageView noCallImg;

  public ManagedCallsBinding(@NonNull LinearLayout root, @NonNull ToolbarBinding3 tl, @NonNull RecyclerView list,
      @NonNull ImageView noCallImg) {
    this.root = root;
    this.tl = tl;
    this.list = list;
    this.noCallImg = noCallImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ManagedCallsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_managed_calls, null, false);
    return new ManagedCallsBinding((LinearLayout) root, ToolbarBinding3.bind(ViewBindings.findChildViewById(root, R.id.tl)),
        ViewBindings.findChildViewById(root, R.id.list), ViewBindings.findChildViewById(root, R.id.noCallImg));
  }
}
