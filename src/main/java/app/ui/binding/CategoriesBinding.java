package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvovo.phoneapp.R;

// View binding of the new-category screen (activity_add_categories), bound by AddCategories
public final class CategoriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ToolbarBinding3 tl;
  @NonNull
  public final EditText categoryName;
  @NonNull
  public final RadioGroup radioGroup;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final View customLayout;
  @NonNull
  public final View addImageMain;
  @NonNull
  public final HorizontalScrollView horizontalScrollView;
  @NonNull
  public final LinearLayout imageLayout;
  @NonNull
  public final View addCategory;
  @NonNull
  public final ProgressBar progress;

  private CategoriesBinding(@NonNull LinearLayout root) {
    this.root = root;
    this.tl = ToolbarBinding3.bind(root.findViewById(R.id.tl));
    this.categoryName = root.findViewById(R.id.categoryName);
    this.radioGroup = root.findViewById(R.id.radioGroup);
    this.hintText = root.findViewById(R.id.hintText);
    this.customLayout = root.findViewById(R.id.customLayout);
    this.addImageMain = root.findViewById(R.id.addImageMain);
    this.horizontalScrollView = root.findViewById(R.id.horizontalScrollView);
    this.imageLayout = root.findViewById(R.id.imageLayout);
    this.addCategory = root.findViewById(R.id.addCategory);
    this.progress = root.findViewById(R.id.progress);
  }

  @NonNull
  public static CategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return new CategoriesBinding((LinearLayout) inflater.inflate(R.layout.activity_add_categories, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
