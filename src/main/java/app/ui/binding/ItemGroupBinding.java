package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// View binding of R.layout.item_group: a contact group row (avatar and "name (count)").
public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupTmb;

  @NonNull
  public final TextView groupName;

  private ItemGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupTmb, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.groupTmb = groupTmb;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    int id = R.id.group_tmb;
    ImageView groupTmb = ViewBindings.findChildViewById(rootView, id);
    if (groupTmb != null) {
      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName != null) {
        return new ItemGroupBinding((LinearLayout) rootView, groupTmb, groupName);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
