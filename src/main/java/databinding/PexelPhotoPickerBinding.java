package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarBinding3;
import com.zenvovo.phoneapp.R;

// View binding of the Pexels photo picker (pexel_photo_picker), bound by PexelPhotoPicker
public final class PexelPhotoPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ToolbarBinding3 tl;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final RecyclerView customPhotosList;
  @NonNull
  public final View selectionLayout;
  @NonNull
  public final View clearSelection;
  @NonNull
  public final TextView doneSelection;

  private PexelPhotoPickerBinding(@NonNull LinearLayout root) {
    this.root = root;
    this.tl = ToolbarBinding3.bind(root.findViewById(R.id.tl));
    this.searchInput = root.findViewById(R.id.searchInput);
    this.customPhotosList = root.findViewById(R.id.customPhotosList);
    this.selectionLayout = root.findViewById(R.id.selectionLayout);
    this.clearSelection = root.findViewById(R.id.clearSelection);
    this.doneSelection = root.findViewById(R.id.doneSelection);
  }

  @NonNull
  public static PexelPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return new PexelPhotoPickerBinding((LinearLayout) inflater.inflate(R.layout.pexel_photo_picker, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
