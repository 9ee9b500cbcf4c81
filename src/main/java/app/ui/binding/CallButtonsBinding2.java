/*
 * Inflates the call-buttons options screen and gathers its views, including a nested toolbar
 * binding, into one holder. inflate finds each child by id from the inflated root and passes them
 * straight to the constructor in parameter order. There is no bind method for a view that already
 * exists. getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import com.zenvovo.phoneapp.R;

public final class CallButtonsBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final FrameLayout callButtonFragment;

  @NonNull
  public final ShapeableImageView ctuneImage;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout showAllLayout;

  /**
   * showMoreOption is a switch. Its neighbour showAddNotes is a LinearLayout, while
   * showAddNotesOption is the matching SwitchMaterial.
   */
  @NonNull
  public final SwitchMaterial showMoreOption;

  @NonNull
  public final LinearLayout showAddNotes;

  @NonNull
  public final SwitchMaterial showAddNotesOption;

  @NonNull
  public final ShapeableImageView tintInsideImageView;

  @NonNull
  public final ShapeableImageView tintInsideImageView2;

  /**
   * A nested binding built by ToolbarBinding3.bind from the view under R.id.tl.
   */
  @NonNull
  public final ToolbarBinding3 toolbarBinding;

  @NonNull
  public final SwitchMaterial vibrationSwitch;

  /**
   * Several parameters share a type (three ShapeableImageViews, three switches), so a swapped
   * argument still compiles. inflate passes them in exactly this order.
   */
  public CallButtonsBinding2(@NonNull LinearLayout root,
      @NonNull LinearLayout adViewContainer, @NonNull FrameLayout callButtonFragment,
      @NonNull ShapeableImageView ctuneImage, @NonNull MaterialDivider divider,
      @NonNull RecyclerView list, @NonNull LinearLayout showAllLayout,
      @NonNull SwitchMaterial showMoreOption, @NonNull LinearLayout showAddNotes,
      @NonNull SwitchMaterial showAddNotesOption, @NonNull ShapeableImageView tintInsideImageView,
      @NonNull ShapeableImageView tintInsideImageView2, @NonNull ToolbarBinding3 toolbarBinding,
      @NonNull SwitchMaterial vibrationSwitch) {
    this.root = root;
    this.adViewContainer = adViewContainer;
    this.callButtonFragment = callButtonFragment;
    this.ctuneImage = ctuneImage;
    this.divider = divider;
    this.list = list;
    this.showAllLayout = showAllLayout;
    this.showMoreOption = showMoreOption;
    this.showAddNotes = showAddNotes;
    this.showAddNotesOption = showAddNotesOption;
    this.tintInsideImageView = tintInsideImageView;
    this.tintInsideImageView2 = tintInsideImageView2;
    this.toolbarBinding = toolbarBinding;
    this.vibrationSwitch = vibrationSwitch;
  }

  // Inflates call_buttons_option (the call-buttons screen CallButtonsOption)
  @NonNull
  public static CallButtonsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The layout's top element must be a LinearLayout for this cast. Because there is no parent,
    // the root's layout_ attributes stay unapplied until the view is attached.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.call_buttons_option, null, false);
    // Each id is resolved with findViewById from the root, which can also match the root itself.
    // These arguments must follow the constructor's order one for one.
    return new CallButtonsBinding2(root, root.findViewById(R.id.adViewContainer), root.findViewById(R.id.callButtonFragment),
        root.findViewById(R.id.ctuneImage), root.findViewById(R.id.divider), root.findViewById(R.id.list),
        root.findViewById(R.id.showAllLayout), root.findViewById(R.id.showMoreOption), root.findViewById(R.id.showAddNotes),
        root.findViewById(R.id.showAddNotesOption), root.findViewById(R.id.tintInsideImageView),
        root.findViewById(R.id.tintInsideImageView2), ToolbarBinding3.bind(root.findViewById(R.id.tl)),
        root.findViewById(R.id.vibrationSwitch));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the inflated LinearLayout, the view the host sets as its content.
    return root;
  }
}
