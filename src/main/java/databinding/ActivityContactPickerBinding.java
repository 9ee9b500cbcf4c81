package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvovo.phoneapp.R;

// View binding of R.layout.activity_contact_picker (ContactPickerActivity).
public final class ActivityContactPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton done;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityContactPickerBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton done,
      @NonNull RecyclerView list, @NonNull FrameLayout loading, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.done = done;
    this.list = list;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactPickerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_contact_picker, null, false);
    int id;
    missingId: {
      id = R.id.done;
      FloatingActionButton done = ViewBindings.findChildViewById(root, id);
      if (done == null) break missingId;
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list == null) break missingId;
      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(root, id);
      if (loading == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) break missingId;
      return new ActivityContactPickerBinding((LinearLayout) root, done, list, loading, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
