package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvovo.phoneapp.R;

// View binding of the caller-card layout chooser (activity_layout), bound by LayoutActivity
public final class LayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ToolbarBinding3 tl;
  @NonNull
  public final FrameLayout preview;
  @NonNull
  public final CompoundButton callStatusSwitch;
  @NonNull
  public final CompoundButton simInfoSwitch;
  @NonNull
  public final CompoundButton workInfoSwitch;
  @NonNull
  public final CompoundButton moreOptionsSwitch;
  @NonNull
  public final RecyclerView recyclerView;

  private LayoutBinding(@NonNull LinearLayout root) {
    this.root = root;
    this.tl = ToolbarBinding3.bind(root.findViewById(R.id.tl));
    this.preview = root.findViewById(R.id.preview);
    this.callStatusSwitch = root.findViewById(R.id.callStatusSwitch);
    this.simInfoSwitch = root.findViewById(R.id.simInfoSwitch);
    this.workInfoSwitch = root.findViewById(R.id.workInfoSwitch);
    this.moreOptionsSwitch = root.findViewById(R.id.moreOptionsSwitch);
    this.recyclerView = root.findViewById(R.id.recyclerView);
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return new LayoutBinding((LinearLayout) inflater.inflate(R.layout.activity_layout, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
