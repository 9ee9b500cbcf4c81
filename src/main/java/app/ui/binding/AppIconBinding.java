package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// One icon of the app-icon chooser (item_app_icon): the icon and whether it is the chosen one
public final class AppIconBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView iconImage;
  public final RadioButton radioButton;

  public AppIconBinding(LinearLayout root, ImageView iconImage, RadioButton radioButton) {
    this.root = root;
    this.iconImage = iconImage;
    this.radioButton = radioButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AppIconBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_icon, parent, attachToParent);
    int id = R.id.iconImage;
    ImageView iconImage = ViewBindings.findChildViewById(root, id);
    if (iconImage != null) {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(root, id);
      if (radioButton != null) {
        return new AppIconBinding((LinearLayout) root, iconImage, radioButton);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
